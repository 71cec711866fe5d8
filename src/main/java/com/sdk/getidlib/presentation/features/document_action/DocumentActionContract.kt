/*
 * Contract for the document action screen, whose presenter either takes a picture or uploads a
 * photo.
 */
package com.sdk.getidlib.presentation.features.document_action

import com.sdk.getidlib.presentation.global.BaseContract

interface DocumentActionContract {
    interface Presenter : BaseContract.Presenter<View> {
        fun takePicture()
        fun uploadPhoto()
    }

    interface View : BaseContract.View {
    }
}
