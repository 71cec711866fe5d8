/*
 * Marks whether a form field must be filled in.
 */
package com.sdk.obvizo.internal

data class FormField(val required: Boolean)
