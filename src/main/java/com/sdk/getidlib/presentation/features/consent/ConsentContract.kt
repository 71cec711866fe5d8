/*
 * Contract for the consent screen: the presenter toggles the stored consent and opens the legal
 * links, and the view mirrors the box state in its icon and agree button.
 */
package com.sdk.getidlib.presentation.features.consent

import com.sdk.getidlib.presentation.global.BaseContract

interface ConsentContract {
    interface Presenter : BaseContract.Presenter<View> {
        fun isRTL(): Boolean
        fun changeConsentState()
        fun onClickTermsOfUse()
        fun onClickPrivacyPolicy()
    }

    interface View : BaseContract.View {
        fun changeAcceptButtonState(isChecked: Boolean)
        fun changeConsentStateIcon(isChecked: Boolean)
        fun setAgreeButtonTitle(title: String)
    }
}
