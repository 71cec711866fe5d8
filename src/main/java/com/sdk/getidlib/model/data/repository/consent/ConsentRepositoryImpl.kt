/*
 * Reads and writes consent flags in the shared ConsentState, with getters reading it live; hiding
 * the consent on the form also clears the checkbox, so a hidden consent never stays checked.
 */
package com.sdk.getidlib.model.data.repository.consent

import com.sdk.getidlib.model.data.cache.runtime.ConsentState

internal class ConsentRepositoryImpl(
    private val consentState: ConsentState,
) : ConsentRepository {

    override val checkBoxConsentState: Boolean
        get() = consentState.isCheckBoxConsentEnabled

    override val isNeedToShowConsentOnForm: Boolean
        get() = consentState.isNeedToShowConsentOnForm

    override fun onUpdateCheckBoxConsentState(isChecked: Boolean) {
        consentState.isCheckBoxConsentEnabled = isChecked
    }

    override fun onUpdateShowingConsentOnForm(isShow: Boolean) {
        consentState.isNeedToShowConsentOnForm = isShow
        // False both hides and unchecks; true leaves the checkbox as it was.
        if (!isShow) {
            onUpdateCheckBoxConsentState(isChecked = isShow)
        }
    }

}
