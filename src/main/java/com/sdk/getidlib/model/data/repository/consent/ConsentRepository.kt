package com.sdk.getidlib.model.data.repository.consent


/**
 * The consent step: whether the consent box is ticked and whether the form shows it.
 */
interface ConsentRepository {
    val checkBoxConsentState: Boolean
    val isNeedToShowConsentOnForm: Boolean
    fun onUpdateCheckBoxConsentState(isChecked: Boolean)
    fun onUpdateShowingConsentOnForm(isShow: Boolean)
}
