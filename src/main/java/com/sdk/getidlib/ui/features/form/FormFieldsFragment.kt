/*
 * Provides a factory that builds the form fields screen and stores the given field id in its
 * arguments bundle.
 */
package com.sdk.getidlib.ui.features.form

import android.os.Bundle

internal class FormFieldsFragment : FormFieldsFragmentMain() {

    companion object {

        private const val ARG_FORM_TITLE = "arg_form_id"

        fun create(fieldId: String): FormFieldsFragmentMain = FormFieldsFragmentMain().apply {
            arguments = Bundle().apply {
                putString(ARG_FORM_TITLE, fieldId)
            }
        }
    }

}
