/*
 * Pairs the sending screen's presenter, handling cancel, later and retry, with a view switching
 * between progress and error.
 */
package com.sdk.getidlib.presentation.features.loading

import com.sdk.getidlib.presentation.global.BaseContract

interface LoadingContract {
    interface Presenter : BaseContract.Presenter<View> {
        fun onClickCancel()
        fun onClickLater()
        fun onClickTryAgain()
    }

    interface View : BaseContract.View {
        fun showErrorView()
        fun showProgressView()
    }
}
