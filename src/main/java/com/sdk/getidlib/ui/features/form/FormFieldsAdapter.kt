/*
 * Declares the form fields adapter as a subclass that only passes the right-to-left flag through.
 */
package com.sdk.getidlib.ui.features.form

internal class FormFieldsAdapter(isRTL: Boolean) : FormFieldsAdapterMain(isRTL)
