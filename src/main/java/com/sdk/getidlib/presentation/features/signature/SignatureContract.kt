/*
 * Pairs the signature presenter, which holds the signer's full name, takes the drawn strokes and
 * submits from the pad, with a view holding the UI state and showing a bottom-sheet error.
 */
package com.sdk.getidlib.presentation.features.signature

import com.sdk.getidlib.presentation.features.signature.SignatureUIState
import com.sdk.getidlib.ui.view.customViews.SignaturePad
import com.sdk.getidlib.utils.signature.SignaturePoint
import com.sdk.getidlib.presentation.global.BaseContract

interface SignatureContract {
    interface Presenter : BaseContract.Presenter<View> {
        val fullName: String
        fun handleSignatureSubmit(signaturePad: SignaturePad )
        fun onSignatureCreated(signatureData: List<List<SignaturePoint>>)
    }

    interface View : BaseContract.View {
        fun showBottomSheetError()
        var signatureState: SignatureUIState
    }
}
