/*
 * Pairs the thank-you presenter, whose only action ends the SDK, with a bare view.
 */
package com.sdk.getidlib.presentation.features.thank_you

import com.sdk.getidlib.presentation.global.BaseContract

interface ThankYouContract {
    interface Presenter : BaseContract.Presenter<View> {
        fun finishSdk()
    }

    interface View : BaseContract.View {
    }
}
