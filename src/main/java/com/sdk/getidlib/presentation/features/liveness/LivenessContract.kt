/*
 * Splits the liveness screen into a presenter that takes the start request, each camera frame,
 * settings and status-dialog clicks and permission denial, and a view that shows the server's
 * commands, warnings, loading and final status and handles the camera permission.
 * LivenessPresenter implements the presenter side.
 */
package com.sdk.getidlib.presentation.features.liveness

import com.sdk.getidlib.presentation.global.BaseContract

interface LivenessContract {
    interface Presenter : BaseContract.Presenter<View> {
        fun startRecognize()
        fun sendFrame(data: ByteArray)
        fun onClickToGoSettings()
        fun onClickStatusWarningDialog()
        fun onClickStatusInfoDialog()
        fun permissionDenied()
    }

    interface View : BaseContract.View {
        fun changeCameraPermissionLayoutVisibility(visibility: Boolean)
        fun hideLivenessCommandDialog()
        fun hideLivenessWarning()
        fun openAppSettings()
        fun permissionDenied(messageDenied: String?, permissionName: String)
        fun permissionGranted(permissionName: String)
        fun showLivenessCheckStatusError(text: String)
        fun showLivenessCheckStatusOk()
        fun showLivenessCommandCloseAnyEyes()
        fun showLivenessCommandCloseEyes()
        fun showLivenessCommandGood()
        fun showLivenessCommandSmile()
        fun showLivenessCommandTurnLeft()
        fun showLivenessCommandTurnRight()
        fun showLivenessInfoDialog()
        fun showLivenessLoading(text: String)
        fun showLivenessWarning(text: String)
        /**
         * detected and task arrive as the server's raw action names; LivenessPresenter passes them
         * through untranslated.
         */
        fun showLivenessWarningOtherAction(detected: String, task: String)
    }
}
