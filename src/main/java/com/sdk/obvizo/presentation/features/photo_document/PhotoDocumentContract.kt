/*
 * Declares the contract between a document-photo screen's presenter and its view. The presenter
 * takes capture, gallery, permission, retake and continue events and answers state queries such as
 * side, request progress and feature flags. The view exposes the camera, preview, permission and
 * title operations the presenter can call. Presenter is typed on this View through
 * BaseContract.Presenter, so each implementation is bound to it, and several presenter members
 * carry default bodies that implementations may skip.
 */
package com.sdk.obvizo.presentation.features.photo_document

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import com.sdk.obvizo.model.entity.countries.Country
import com.sdk.getidlib.model.entity.documents.DocumentData
import com.sdk.obvizo.model.entity.injectionframe.InjectionFrame
import com.sdk.getidlib.presentation.global.BaseContract
import com.sdk.getidlib.ui.features.photo_document.PhotoDocumentShowErrorHelper

interface PhotoDocumentContract {
    interface Presenter : BaseContract.Presenter<View> {
        fun onCaptureClicked()
        /**
         * Both bitmaps are nullable and passed separately, so implementations must handle either
         * one being absent.
         */
        fun onPictureTaken(resized: Bitmap?, original: Bitmap?, requireContext: Context)
        fun onPictureFromGalleryUploaded(image: Bitmap?, previewImage: Bitmap?, requireContext: Context, uri: Uri)
        fun onPictureFromCameraTaken(image: Bitmap?, previewImage: Bitmap?, requireContext: Context)
        fun permissionDenied(permissionName: String)
        fun onClickToGoSettings()
        fun onRetakeClicked()
        fun onUsePhotoClicked()
        fun onContinueClicked()
        fun setIsPreviewVisible(isPreviewVisible: Boolean)
        fun isFrontSide(): Boolean
        fun isRequestInProgress(): Boolean

        fun isInjectionCheckEnabled(): Boolean
        fun isGalleryUploadEnabled(): Boolean
        fun isAutoCaptureEnabled(): Boolean

        fun isSwitchShapeAllowed(): Boolean

        fun isRTL(): Boolean

        fun cacheInjectionCheckFrame(frame: InjectionFrame)

        fun isPreviewShowed(): Boolean

        fun setContinueMode(bContinue: Boolean, data: DocumentData)
        fun onRetakeFromErrorClicked()
        fun changeCurrentDocumentSide()

        /**
         * Default returns an empty map, so an implementation that does not override it offers no
         * countries.
         */
        fun getSupportedDocuments(): Map<String, Country> {
            return emptyMap()
        }

        /**
         * These two default to empty bodies, so implementations without upload or timer handling
         * can leave them out.
         */
        fun onUploadAction(){}
        fun setIsAutoCaptureTimerDone(isAutoCaptureTimerDone: Boolean){}

        /**
         * Only delegates to the parent onCreate and adds no work of its own.
         */
        override fun onCreate() {
            super.onCreate()
        }

        /**
         * Default always reports false unless an implementation overrides it.
         */
        fun isAutoCaptureTimerDone(): Boolean = false
        fun nextStep(canProceed: Boolean) {}

        fun shouldNavigateBack(): Boolean
    }

    interface View : PhotoDocumentShowErrorHelper.View {
        fun takePicture()
        fun blink()
        fun changePermissionLayoutVisibility(visibility: Boolean, permission: String = "", permissionDescription: String = "")
        fun changePreviewVisibility(visibility: Boolean)
        fun showPreviewPicture(image: Bitmap)
        /**
         * Overload takes a path instead of a Bitmap, and the path may be null.
         */
        fun showPreviewPicture(imagePath: String?)
        fun openAppSettings()
        fun showWarning()
        fun changePageTitle(title: String)
        fun setContinueMode(bContinue: Boolean)
        /**
         * Default does nothing, like onClickAgree below, so a view overrides it only where needed.
         */
        fun finalizeUiStep(canProceed: Boolean) {}
        fun showUploadPhotoButton(show: Boolean)

        fun onClickAgree() {}
    }
}
