/*
 * Pairs the NFC presenter, which advances or opens settings, with a view that opens app settings.
 */
package com.sdk.getidlib.presentation.features.nfc

import com.sdk.getidlib.presentation.global.BaseContract

interface NfcContract {
    interface Presenter : BaseContract.Presenter<View> {
        fun next()
        fun onClickToGoSettings()
    }

    interface View : BaseContract.View {
        fun openAppSettings()
    }
}
