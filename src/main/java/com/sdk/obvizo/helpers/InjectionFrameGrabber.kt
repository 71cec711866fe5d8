/*
 * Samples camera frames as a CameraView FrameProcessor, turning at most one frame per
 * FRAME_TIMEOUT_MILLISECONDS interval into an InjectionFrame carrying JPEG bytes, which is passed
 * to onFrameGrabbedAction. init looks up the physical camera that matches the view's facing and
 * caches its id and a descriptive name in cameraName, and every grabbed frame carries these.
 * Grabbing starts disabled: onResume turns it on and onPause turns it off. Calling init before
 * frames flow keeps frames from carrying the default CameraInfo.
 */
package com.sdk.obvizo.helpers

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.Image
import android.os.Build
import android.util.Log
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.frame.Frame
import com.otaliastudios.cameraview.frame.FrameProcessor
import com.sdk.obvizo.model.entity.injectionframe.InjectionFrame
import com.sdk.getidlib.helpers.nv21ToJpeg
import com.sdk.getidlib.helpers.yuv420888ToNv21
import com.sdk.getidlib.helpers.nv21ToJpeg

private const val FRAME_TIMEOUT_MILLISECONDS = 250
private val CAMERA_NAME_UNKNOWN = "Unknown"

class InjectionFrameGrabber : FrameProcessor {

    /**
     * Timestamp of the last grabbed frame, compared with frame.time for throttling. Because it
     * starts at 0, the first frame is grabbed only once its time is at least 250.
     */
    private var lastFrameTime: Long = 0
    private var grabInjectionCheckFrames = false
    var onFrameGrabbedAction: (InjectionFrame) -> Unit = {}
    var cameraName: CameraInfo = CameraInfo()

    /**
     * Picks the first camera id whose lens facing matches the view: front for Facing.FRONT, back
     * for any other facing. If scanning fails or nothing matches, it returns CameraInfo with an
     * empty id and name.
     */
    fun getCameraInfo(cameraView: CameraView): CameraInfo {
        var name = ""
        val cameraManager = cameraView.context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val cameraCharacteristics: CameraCharacteristics
        val cameraId: String
        try {
            var foundCharacteristics: CameraCharacteristics? = null
            var foundId: String? = null

            for (id in cameraManager.cameraIdList) {
                val characteristics = cameraManager.getCameraCharacteristics(id)
                val facing = characteristics[CameraCharacteristics.LENS_FACING]

                if (
                    (cameraView.facing == Facing.FRONT && facing == CameraCharacteristics.LENS_FACING_FRONT) ||
                    (cameraView.facing != Facing.FRONT && facing == CameraCharacteristics.LENS_FACING_BACK)
                ) {
                    foundCharacteristics = characteristics
                    foundId = id
                    break
                }
            }

            // Exit early if the right characteristics were not found
            cameraCharacteristics = foundCharacteristics ?: return CameraInfo("", "")
            cameraId = foundId ?: return CameraInfo("", "")
        } catch (e: Exception) {
            e.printStackTrace()
            return CameraInfo("", "")
        }

        try {
            // Build camera info string
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                name = cameraCharacteristics[CameraCharacteristics.INFO_VERSION] ?: ""
            }

            // Fallback when INFO_VERSION is unavailable below API 28 or empty: the device
            // manufacturer and model plus the first listed focal length. An empty focal-length
            // array throws here, and the catch then returns the found id with an empty name.
            if (name.isEmpty()) {
                val focalLengths = cameraCharacteristics[CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS]
                val firstFocalLength = focalLengths?.get(0)
                name = "${Build.MANUFACTURER} ${Build.MODEL} | Focal Length: ${firstFocalLength}mm"
            }

            return CameraInfo(cameraId, name)
        } catch (e: Exception) {
            e.printStackTrace()
            return CameraInfo(cameraId, name)
        }
    }

    fun init(cameraView: CameraView) {
        cameraName = getCameraInfo(cameraView)
    }

    fun onPause() {
        grabInjectionCheckFrames = false
    }
    fun onResume() {
        grabInjectionCheckFrames = true
    }

    override fun process(frame: Frame) {
        if (grabInjectionCheckFrames) {
            // Throttle example: with lastFrameTime 1000, a frame at 1200 is skipped, while one at
            // 1250 is grabbed and becomes the new reference.
            if (frame.time - lastFrameTime >= FRAME_TIMEOUT_MILLISECONDS) {
                lastFrameTime = frame.time
                val frameImage = frame.getData<Image>()
                // The YUV_420_888 image is converted to NV21 and then compressed to JPEG at the
                // image's own width and height.
                val frameNv21 = yuv420888ToNv21(frameImage)
                val jpegData = frameNv21.nv21ToJpeg(frameImage.width, frameImage.height)
                val injectionFrame = InjectionFrame(
                    lastFrameTime,
                    jpegData,
                    cameraName.id,
                    cameraName.name
                )
                onFrameGrabbedAction(injectionFrame)
                Log.d("InjectionFrame", "Frame grabbed: ${jpegData.size} with camera: name ${cameraName.name} and id ${cameraName.id}")
                frame.release()
            }
        }
    }
}
