/*
 * Contract for a form step: the view shows the fields, preloads the country and sex drop-downs,
 * validates and toggles the accept button. The presenter gets edited fields back and exposes the
 * consent hint, prefill, RTL and locale settings the view needs to lay the form out.
 */
package com.sdk.getidlib.presentation.features.form

import com.sdk.getidlib.model.app.form.FormField
import com.sdk.getidlib.model.data.repository.setup.SetupRepository
import java.util.ArrayList
import java.util.Locale
import com.sdk.getidlib.presentation.global.BaseContract

interface FormFieldsContract {
    interface Presenter : BaseContract.Presenter<View> {
        fun changeConsentState()
        /**
         * The view passes the edited fields back so the presenter holds the user's current values.
         */
        fun formFieldsUpdated(formFieldsUi: ArrayList<FormField>)
        val isConsentHintRequired: Boolean
        val isPrefillRequired: Boolean
        val isRTL: Boolean
        val locale: Locale
        /**
         * Tells the presenter which form it shows, matching the numbered titles given when the
         * flow is built.
         */
        fun setFormTitle(title: String)
    }

    interface View : BaseContract.View {
        fun changeAcceptButtonState(isChecked: Boolean)
        fun doValidation()
        fun preLoadCountriesToDropDown(countryList: List<String>)
        fun preLoadSexListToDropDown(sexList: ArrayList<String>)
        fun setAgreeButtonTitle(title: String)
        fun showFields(fields: ArrayList<FormField>)
    }
}
