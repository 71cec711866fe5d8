/*
 * Defines the two sides of the gallery document screen. The View exposes preview, accept-button,
 * document-state and permission-layout controls that the presenter drives. The Presenter takes
 * picked images and user actions from the screen.
 */
package com.sdk.getidlib.presentation.features.photo_document

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import com.sdk.getidlib.presentation.global.BaseContract
import com.sdk.getidlib.ui.features.photo_document.ImageType
import com.sdk.getidlib.ui.features.photo_document.PhotoDocumentShowErrorHelper

interface LibraryPhotoDocumentContract {
    interface View : PhotoDocumentShowErrorHelper.View {
        /**
         * The presenter passes true to clear the front preview and false to clear the back.
         */
        fun clearPreview(clearFront: Boolean)
        fun changeAcceptButtonState(acceptButtonEnabled: Boolean)
        fun setDocState(docType: DocumentState)
        fun showFrontPreview(path: String?, isSingleImage: Boolean)
        fun showBackPreview(path: String?)

        fun changeCameraPermissionLayoutVisibility(visibility: Boolean)
        fun openAppSettings()
    }

    interface Presenter : BaseContract.Presenter<View> {
        /**
         * Receives the decoded bitmap with the Uri it came from, so the presenter can read EXIF
         * data from the source.
         */
        fun saveImage(
            image: Bitmap,
            requireContext: Context,
            imageType: ImageType,
            uri: Uri
        )

        fun changeAcceptButtonState(acceptButtonEnabled: Boolean)
        fun isRequestInProgress(): Boolean
        fun isRTL(): Boolean
        fun permissionDenied()
        fun onClickGoToSettings()
    }
}
