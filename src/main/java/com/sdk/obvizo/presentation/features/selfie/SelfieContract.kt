/*
 * Declares the contract between a selfie screen's presenter and its view. The presenter takes
 * capture, permission, retake, use-photo and error-dismissal events and answers state queries. The
 * view exposes camera, preview, video and error-sheet operations, and Presenter is typed on this
 * View through BaseContract.Presenter.
 */
package com.sdk.obvizo.presentation.features.selfie

import android.content.Context
import android.graphics.Bitmap

import com.sdk.obvizo.model.entity.injectionframe.InjectionFrame
import com.sdk.getidlib.presentation.global.BaseContract
import com.sdk.getidlib.ui.features.ErrorUiModel

interface SelfieContract {
    interface Presenter : BaseContract.Presenter<View>{
        fun onCaptureClicked()
        /**
         * The image is nullable, so implementations must handle a missing capture.
         */
        fun onPictureTaken(image: Bitmap?, context: Context)
        fun permissionDenied()
        fun onClickToGoSettings()
        fun onRetakeClicked()
        fun onUsePhotoClicked()
        fun onGlobalErrorDismissed()
        fun shouldNavigateBack(): Boolean

        fun isRequestInProgress(): Boolean

        fun isInjectionCheckEnabled(): Boolean

        fun isAutoCaptureEnabled(): Boolean

        fun isRTL(): Boolean

        fun cacheInjectionCheckFrame(frame: InjectionFrame)

        /**
         * Only delegates to the parent onCreate and adds nothing.
         */
        override fun onCreate() {
            super.onCreate()
        }
    }

    interface View : BaseContract.View {
        fun takePicture()
        fun blink()
        fun captureButtonAvailable()
        fun changeCameraPermissionLayoutVisibility(isVisible: Boolean)
        fun changePreviewVisibility(isVisible: Boolean)
        fun showPreviewPicture(image: Bitmap)
        fun openAppSettings()
        fun takeVideo()
        fun stopVideo()
        /**
         * Errors here arrive as an ErrorUiModel for display in a bottom sheet.
         */
        fun showBottomSheetError(dialogError: ErrorUiModel)
    }
}
