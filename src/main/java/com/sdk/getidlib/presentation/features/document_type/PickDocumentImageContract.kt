/*
 * Contract for picking a document image, where the presenter opens either the camera or the photo
 * library.
 */
package com.sdk.getidlib.presentation.features.document_type

import com.sdk.getidlib.presentation.global.BaseContract

interface PickDocumentImageContract {
    interface Presenter : BaseContract.Presenter<View> {
        fun showDocumentImageCamera()
        fun showDocumentImageLibrary()
    }

    interface View : BaseContract.View {
    }
}
