/*
 * Routes each camera frame to one of two handlers, chosen by `kind`: 0 goes to the liveness frame
 * callback, and any other value goes to the selfie face-detection helper.
 */
package com.sdk.getidlib.ui.features.liveness

import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.frame.Frame
import com.otaliastudios.cameraview.frame.FrameProcessor
import com.sdk.getidlib.ui.features.selfie.FaceDetectorUiHelper
import kotlin.jvm.internal.Ref

class FrameDispatcher(val kind: Int, val firstArg: Any, val secondArg: Any) : FrameProcessor {
    override fun process(frame: Frame) {
        when (kind) {
            // The arguments are cast only here, so a wrong pairing fails with a ClassCastException
            // on the first frame.
            0 -> LivenessFragmentMain.onCameraFrame(firstArg as Ref.LongRef, secondArg as LivenessFragmentMain, frame)
            else -> FaceDetectorUiHelper.processSelfieFrame(firstArg as FaceDetectorUiHelper, secondArg as CameraView, frame)
        }
    }
}
