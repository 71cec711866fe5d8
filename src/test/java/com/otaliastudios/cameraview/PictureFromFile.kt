// Stands in for the camera device, which Robolectric has none of: where CameraView would take a picture from its
// preview, the picture in [PictureFromFile.file] is handed to the camera's listeners as a shot is.
package com.otaliastudios.cameraview

import com.otaliastudios.cameraview.controls.PictureFormat
import java.io.File
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowViewGroup

@Implements(CameraView::class, isInAndroidSdk = false)
class PictureFromFile : ShadowViewGroup() {
    @RealObject
    lateinit var camera: CameraView

    @Implementation
    fun takePictureSnapshot() {
        camera.mCameraCallbacks.dispatchOnPictureTaken(PictureResult.Stub().apply { isSnapshot = true; data = file!!.readBytes(); format = PictureFormat.JPEG })
    }

    companion object {
        var file: File? = null
    }
}
