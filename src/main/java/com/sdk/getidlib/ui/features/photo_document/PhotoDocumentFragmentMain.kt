/*
 * Drives the document photo step: it runs a back camera preview with a framing rectangle, turns a
 * camera snapshot or a gallery pick into a bitmap, and hands it to the presenter, then shows
 * either a preview with use and retake actions or a themed error bottom sheet. onStart checks the
 * camera permission, adding a PermissionRequestFragment if needed, and otherwise calls initCamera
 * to wire the camera listener, the buttons and the optional injection frame grabber. onResume
 * builds a new DocumentDetectorUiHelper every time, and that helper and the injection grabber are
 * paused and resumed together whenever the preview opens or closes. On the capture path a click
 * pauses detection and notifies the presenter, takePicture takes a snapshot, and the result goes
 * from cameraListener through convertToBitmap and processBitmap to
 * presenter.onPictureFromCameraTaken. Several members depend on lifecycle order: the slide
 * animations exist only after onStart, and the detector helper only after onResume.
 */
package com.sdk.getidlib.ui.features.photo_document

import com.sdk.getidlib.utils.resizeBitmapByFrame
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Audio
import com.otaliastudios.cameraview.controls.Engine
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Hdr
import com.otaliastudios.cameraview.controls.Mode
import com.otaliastudios.cameraview.controls.Preview
import com.otaliastudios.cameraview.gesture.Gesture
import com.otaliastudios.cameraview.gesture.GestureAction
import com.sdk.getidlib.R
import com.sdk.getidlib.app.common.PermissionRequestFragment
import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.ThemeInstance
import com.sdk.obvizo.app.common.objects.TranslationKey
import com.sdk.getidlib.app.utils.gone
import com.sdk.getidlib.app.utils.hide
import com.sdk.getidlib.app.utils.setVisibility
import com.sdk.getidlib.app.utils.show
import com.sdk.getidlib.databinding.FragmentPhotoDocumentMainBinding
import com.sdk.getidlib.databinding.LayoutCameraPermissionBinding
import com.sdk.getidlib.databinding.LayoutDocumentErrorBackOrFrontSideMissingBottomSheetBinding
import com.sdk.getidlib.databinding.LayoutDocumentErrorBordersTooCloseBottomSheetBinding
import com.sdk.getidlib.databinding.LayoutDocumentErrorFieldsBottomSheetBinding
import com.sdk.getidlib.databinding.LayoutDocumentErrorGeneralBottomSheetBinding
import com.sdk.getidlib.databinding.LayoutPhotoPreviewMainBinding
import com.sdk.getidlib.databinding.LayoutSignatureMissingBottomSheetBinding
import com.sdk.obvizo.helpers.BitmapUtil
import com.sdk.obvizo.helpers.InjectionFrameGrabber
import com.sdk.getidlib.helpers.visible
import com.sdk.obvizo.presentation.features.photo_document.PhotoDocumentContract
import com.sdk.getidlib.ui.features.ErrorUiModel
import com.sdk.obvizo.ui.features.photo_document.docdetection.DocumentDetectorUiHelper
import com.sdk.getidlib.ui.features.photo_document.model.PhotoDocumentErrorUiModel
import com.sdk.getidlib.ui.global.BaseFragment
import com.sdk.getidlib.ui.listener.OnGlobalErrorDismissListener
import com.sdk.getidlib.ui.view.customViews.BlurredOverlayLayout
import com.sdk.getidlib.ui.view.widgets.ItemsListAdapter
import com.sdk.getidlib.utils.ColorUtils
import com.sdk.obvizo.utils.ImageRoundedCorners
import com.sdk.getidlib.utils.createSolidButtonSelectorStateDrawable
import com.sdk.getidlib.utils.makeButtonSelector

/**
 * Declared abstract, so a concrete subclass is what gets instantiated. It serves as the
 * presenter's view, as the listener for PermissionRequestFragment results, and as the receiver of
 * global error dismissals.
 */
abstract class PhotoDocumentFragmentMain : BaseFragment<FragmentPhotoDocumentMainBinding, PhotoDocumentContract.Presenter>(), PhotoDocumentContract.View, PermissionRequestFragment.Listener, OnGlobalErrorDismissListener {
    /**
     * Released and replaced with a new instance on every onResume. onPause, onCaptureButtonClick
     * and changePreviewVisibility use it without an isInitialized check, so they rely on onResume
     * having run at least once.
     */
    private lateinit var documentDetectorUiHelper: DocumentDetectorUiHelper
    /**
     * Stays null unless grabInjectionBlockFrames runs while the presenter reports the injection
     * check as enabled. Every use goes through ?., so pausing and resuming do nothing when no
     * grabber exists.
     */
    private var injectionFrameGrabber: InjectionFrameGrabber? = null
    /**
     * Loaded in onStart together with slideUpAnimation. showBottomSheetError uses both, so a
     * bottom sheet requested before onStart would throw UninitializedPropertyAccessException.
     */
    private lateinit var slideDownAnimation: Animation
    private lateinit var slideUpAnimation: Animation
    /**
     * Read only by configureRectangle: true gives the overlay frame an 11:7 width-to-height ratio,
     * and false gives 7:11.
     */
    private var isFrameInLandscape = true
    /**
     * A single listener instance is kept in a field so that removeCameraListener in initCamera and
     * onDestroyView removes exactly the object added earlier. Because of this, repeated initCamera
     * calls never register it twice.
     */
    private val cameraListener = object : CameraListener() {
        override fun onPictureTaken(result: PictureResult) {
            convertToBitmap(result)
        }
    }
    /**
     * Registered in a property initializer, which puts registration before the fragment is
     * created, as the Activity Result API requires. The picked Uri, or null on cancel, is
     * delivered to onMediaPicked.
     */
    private val pickMedia: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { media -> onMediaPicked(media) }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPhotoDocumentMainBinding =
        FragmentPhotoDocumentMainBinding::inflate

    /**
     * Dismissing a global error puts the screen back into preview state: the preview image is
     * cleared, the use and retake buttons are re-enabled, and document detection is paused.
     */
    override fun onGlobalErrorDismissed() {
        changePreviewVisibility(true)
    }

    /**
     * The capture buttons are hidden before the picker opens. onMediaPicked restores them on
     * cancel or when the picked image fails to load.
     */
    private fun getImageFromLibrary() {
        showActionButtons(false)
        // ImageOnly restricts the picker to images, so the Uri handed to Glide in onMediaPicked
        // can be decoded as a bitmap.
        pickMedia.launch(
            PickVisualMediaRequest(
                ActivityResultContracts.PickVisualMedia.ImageOnly
            )
        )
    }

    /**
     * Runs on every onStart. When the permission is missing, the camera is not started here; it
     * starts only once permissionGranted calls initCamera.
     */
    private fun checkPermissionBeforeStartCamera() {
        if (isCameraPermissionNeeded()) {
            startPermissionFragment("android.permission.CAMERA")
        } else {
            // The one-argument call hides the permission layout before the camera is configured,
            // so a layout left visible by an earlier denial does not cover the preview.
            changePermissionLayoutVisibility(false)
            initCamera()
        }
    }

    private fun configureRectangle() {
        val binding = binding
        // Changes dimensionRatio on the existing ConstraintLayout params. For example, with "11:7"
        // a frame constrained to 330 px wide is laid out 210 px tall.
        val constraintLayout: ConstraintLayout.LayoutParams = binding.viewOverlayFrame.getLayoutParams() as ConstraintLayout.LayoutParams
        constraintLayout.dimensionRatio = if (this.isFrameInLandscape) "11:7" else "7:11"
        // The params have to be set back on the view so that the new ratio triggers a relayout.
        binding.viewOverlayFrame.setLayoutParams(constraintLayout)
    }

    private fun convertToBitmap(pictureResult: PictureResult) {
        // CameraView decodes the snapshot asynchronously and passes null to the callback when
        // decoding fails, so processBitmap must accept null.
        pictureResult.toBitmap { bitmap -> processBitmap(bitmap) }
    }

    private fun grabInjectionBlockFrames() {
        val binding = binding
        // Nothing happens when the check is disabled, which leaves injectionFrameGrabber as it
        // was.
        if (presenter.isInjectionCheckEnabled()) {
            // The previous grabber is detached before a new one is made, so repeated initCamera
            // calls from onStart or permissionGranted do not leave several processors attached to
            // the camera.
            binding.camera.removeFrameProcessor(this.injectionFrameGrabber)
            val injectionFrameGrabber2 = InjectionFrameGrabber()
            this.injectionFrameGrabber = injectionFrameGrabber2
            injectionFrameGrabber2.init(binding.camera)
            // The grabbed-frame action wraps the presenter and is assigned before
            // addFrameProcessor, so the grabber already has its action when it is attached.
            this.injectionFrameGrabber?.onFrameGrabbedAction = CacheInjectionCheckFrame(presenter)
            binding.camera.addFrameProcessor(this.injectionFrameGrabber)
        }
    }

    private fun initCamera() {
        val binding = binding
        // Binding the camera to the view lifecycle, not the fragment lifecycle, makes CameraView
        // open and close the camera together with the view.
        binding.camera.setLifecycleOwner(getViewLifecycleOwner())
        // Removing before adding keeps cameraListener registered exactly once, even though
        // initCamera can run on every start.
        binding.camera.removeCameraListener(this.cameraListener)
        binding.camera.addCameraListener(this.cameraListener)
        binding.camera.setAudio(Audio.OFF)
        binding.camera.setEngine(Engine.CAMERA2)
        binding.camera.setFacing(Facing.BACK)
        // Sets up a back-facing CAMERA2 still-picture session with no audio, a SurfaceView
        // preview, tap-to-focus and HDR. Device orientation is ignored, so output orientation does
        // not follow device rotation.
        binding.camera.mapGesture(Gesture.TAP, GestureAction.AUTO_FOCUS)
        binding.camera.setMode(Mode.PICTURE)
        binding.camera.setPreview(Preview.SURFACE)
        binding.camera.setUseDeviceOrientation(false)
        binding.camera.setHdr(Hdr.ON)
        // setListeners also sets the use-photo button back to non-continue mode, so each camera
        // start begins in the plain use-photo flow.
        setListeners()
        grabInjectionBlockFrames()
    }

    private fun isCameraPermissionNeeded(): Boolean {
        // checkSelfPermission returns PackageManager.PERMISSION_GRANTED, which is 0, when the
        // permission is held, so any other result means it must be requested.
        return ContextCompat.checkSelfPermission(
            requireContext(),
            "android.permission.CAMERA"
        ) != 0
    }

    /**
     * Both the camera path and the gallery path end here, so gallery images are cropped against
     * the same overlay frame and camera view geometry as snapshots.
     */
    private fun processBitmap(bitmap: Bitmap?) {
        // A null bitmap shows a toast and still carries on: resizeBitmapByFrame returns null for
        // it, so the presenter receives null for both bitmaps.
        if (bitmap == null) {
            showToast("bitmap == null")
        }

        // Any exception from cropping is logged at debug level and turned into null, so the
        // presenter then gets a null crop together with the uncropped original.
        val resizedBitmap = try {
            resizeBitmapByFrame(bitmap)
        } catch (e: Exception) {
            Log.d(TAG, e.toString())
            null
        }
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // this asynchronous callback arrives.
        val context = requireContext()
        presenter.onPictureFromCameraTaken(resizedBitmap, bitmap, context)
    }

    /**
     * Returns null when no permission fragment is attached, the commit id when removal is
     * committed, and the return value of Log.e when commit throws IllegalStateException. Both
     * callers ignore the result.
     */
    private fun removePermissionFragment(): Int? {
        var result: Int? = null
        val fragment = getParentFragmentManager().findFragmentByTag(PermissionRequestFragment.TAG)
        if (fragment != null) {
            try {
                // Removal goes through the parent fragment manager, matching where
                // startPermissionFragment added the fragment.
                result = getParentFragmentManager().beginTransaction().remove(fragment).commit()
            } catch (e: IllegalStateException) {
                result = Log.e(TAG, e.toString())
            }
        }
        return result
    }

    /**
     * binding is read before the null check, so the view must still exist even when bitmap is
     * null.
     */
    private fun resizeBitmapByFrame(bitmap: Bitmap?): Bitmap? {
        val binding = binding
        if (bitmap == null) return null
        // The crop is computed from the overlay frame view and the camera view, with 1.4f passed
        // unchanged to the extension.
        return bitmap.resizeBitmapByFrame(
            binding.viewOverlayFrame,
            binding.camera,
            1.4f
        )
    }

    /**
     * A null view is skipped; otherwise the view gets the theme's camera overlay background
     * colour.
     */
    private fun setBackgroundColor(view: View?) {
        if (view != null) {
            view.setBackgroundColor(ColorUtils.parse(ThemeInstance.theme.cameraOverlayBackgroundColor))
        }
    }

    // Stacks the given drawables into one layered image, tinting the base layer and the error layers with theme colours.
    private fun setColouredImages(
        imageView: AppCompatImageView,
        resource0: Int,
        resource1: Int,
        resource2: Int,
        resource3: Int,
        resource4: Int?
    ) {
        // Layer 0 is the bottom layer of the LayerDrawable and takes the primary text colour.
        val drawableId0 = ResourcesCompat.getDrawable(imageView.getResources(), resource0, null)
        if (drawableId0 != null) {
            drawableId0.setTint(ColorUtils.parse(ThemeInstance.theme.primaryTextColor))
        }
        val drawableId1 = ResourcesCompat.getDrawable(imageView.getResources(), resource1, null)
        if (drawableId1 != null) {
            drawableId1.setTint(ColorUtils.parse(ThemeInstance.theme.errorColor))
        }
        // Layer 2 is left untinted, keeping the colours of its resource.
        val drawableId2 = ResourcesCompat.getDrawable(imageView.getResources(), resource2, null)
        val drawableId3 = ResourcesCompat.getDrawable(imageView.getResources(), resource3, null)
        if (drawableId3 != null) {
            drawableId3.setTint(ColorUtils.parse(ThemeInstance.theme.errorColor))
        }
        // The optional fifth layer is added untinted on top of the others. In the error sheets,
        // only the glare illustration passes one.
        if (resource4 != null) {
            imageView.setImageDrawable(
                LayerDrawable(
                    arrayOf(
                        drawableId0,
                        drawableId1,
                        drawableId2,
                        drawableId3,
                        ResourcesCompat.getDrawable(imageView.getResources(), resource4, null)
                    )
                )
            )
            return
        }
        // Without a fifth resource, the image has exactly four layers in the same order.
        imageView.setImageDrawable(
            LayerDrawable(
                arrayOf(
                    drawableId0,
                    drawableId1,
                    drawableId2,
                    drawableId3
                )
            )
        )
    }

    /**
     * Applies theme colours, button selectors and layout direction to the camera screen, the
     * preview overlay and the permission layout. Translated texts are set separately in
     * setTranslation, except the signature warning message here.
     */
    private fun setDesign() {
        val binding = binding
        binding.tvPageTitle.setTextColor(ColorUtils.parse(ThemeInstance.theme.mobileCameraButtonColor))
        binding.tvPageSubtitle.setTextColor(ColorUtils.parse(ThemeInstance.theme.mobileCameraButtonColor))
        var parsed = ColorUtils.parse(ThemeInstance.theme.primaryButtonBackgroundColor)
        var resources = getResources()
        var resources2 = resources
        // Each button gets a selector made by makeButtonSelector from two solid drawables, one in
        // the normal background colour and one in the hover colour. The same pattern is used for
        // the take-photo, use-photo and retake buttons.
        var bgDrawable = createSolidButtonSelectorStateDrawable(
            parsed,
            resources2
        )
        parsed = ColorUtils.parse(ThemeInstance.theme.primaryButtonHoverBackgroundColor)
        resources = getResources()
        resources2 = resources
        binding.btnTakePhoto.setBackgroundDrawable(
            makeButtonSelector(
                bgDrawable,
                createSolidButtonSelectorStateDrawable(parsed, resources2)
            )
        )
        binding.btnTakePhoto.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryButtonTextColor))
        val previewBinding: LayoutPhotoPreviewMainBinding = binding.photoPreview
        previewBinding.tvPageTitle.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryTextColor))
        previewBinding.tvPageSubtitle.setTextColor(ColorUtils.parse(ThemeInstance.theme.secondaryTextColor))
        parsed = ColorUtils.parse(ThemeInstance.theme.primaryButtonBackgroundColor)
        resources = getResources()
        resources2 = resources
        bgDrawable = createSolidButtonSelectorStateDrawable(
            parsed,
            resources2
        )
        parsed = ColorUtils.parse(ThemeInstance.theme.primaryButtonHoverBackgroundColor)
        resources = getResources()
        resources2 = resources
        previewBinding.tvUsePhoto.setBackgroundDrawable(
            makeButtonSelector(
                bgDrawable,
                createSolidButtonSelectorStateDrawable(parsed, resources2)
            )
        )
        previewBinding.tvUsePhoto.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryButtonTextColor))
        parsed = ColorUtils.parse(ThemeInstance.theme.secondaryButtonBackgroundColor)
        resources = getResources()
        resources2 = resources
        bgDrawable = createSolidButtonSelectorStateDrawable(
            parsed,
            resources2
        )
        parsed = ColorUtils.parse(ThemeInstance.theme.secondaryButtonHoverBackgroundColor)
        resources = getResources()
        resources2 = resources
        // Retake is styled with the secondary button colours, while use photo and take photo use
        // the primary ones.
        previewBinding.tvRetake.setBackgroundDrawable(
            makeButtonSelector(
                bgDrawable,
                createSolidButtonSelectorStateDrawable(parsed, resources2)
            )
        )
        previewBinding.tvRetake.setTextColor(ColorUtils.parse(ThemeInstance.theme.secondaryButtonTextColor))
        val gradientLayoutContainer = previewBinding.gradientView
        // The null check is there because gradientView is nullable in the binding, which happens
        // when that view exists in only some layout variants.
        if (gradientLayoutContainer != null) {
            gradientLayoutContainer.background.setTint(ColorUtils.parse(ThemeInstance.theme.primaryBackgroundColor))
        }
        binding.tvWarningMessage.setText(
            Localization.translation(
                TranslationKey.DOCUMENT_GUIDE_CONTAINSIGNATURE
            )
        )
        // 1 and 0 are View.LAYOUT_DIRECTION_RTL and LAYOUT_DIRECTION_LTR, and only the preview
        // container is mirrored for right-to-left languages.
        if (presenter.isRTL()) {
            previewBinding.clPhotoPreview.setLayoutDirection(1)
        } else {
            previewBinding.clPhotoPreview.setLayoutDirection(0)
        }
        val container = previewBinding.clPhotoPreview
        container.background.setTint(ColorUtils.parse(ThemeInstance.theme.primaryBackgroundColor))
        val permissionBinding: LayoutCameraPermissionBinding = binding.cameraPermission
        permissionBinding.tvPermissionDescription.setTextColor(ColorUtils.parse(ThemeInstance.theme.secondaryTextColor))
        val tvGoToSettingsBackground = permissionBinding.tvGoToSettings.getBackground()
        if (tvGoToSettingsBackground != null) {
            // The settings button background is tinted with a SRC_IN colour filter here.
            // changePermissionLayoutVisibility(true) later replaces that background with a full
            // selector.
            tvGoToSettingsBackground.setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ColorUtils.parse(ThemeInstance.theme.primaryButtonBackgroundColor), BlendModeCompat.SRC_IN
                )
            )
        }
        permissionBinding.tvGoToSettings.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryButtonTextColor))
        permissionBinding.root.background.setTint(ColorUtils.parse(ThemeInstance.theme.primaryBackgroundColor))
    }

    private fun setListeners() {
        val binding = binding
        // Both handlers are set again on every initCamera. Replacing a click listener does not
        // stack handlers, so calling this repeatedly has no extra effect.
        binding.btnTakePhoto.setOnClickListener { onCaptureButtonClick() }
        binding.photoPreview.tvRetake.setOnClickListener { onRetakeClick() }
        setContinueMode(false)
    }

    private fun setupUploadPhotoView() {
        // Called only from showUploadPhotoView(true). It makes the gallery row visible whether or
        // not the capture buttons are currently hidden.
        binding.openGalleryView.root.setVisibility(true)
        binding.openGalleryView.tvPhotoFromGallery.text = Localization.translation(
            TranslationKey.DOCUMENT_FROMGALLERY_CAMERA_PROBLEMS
        )
        binding.openGalleryView.tvUpload.text =
            Localization.translation(TranslationKey.DOCUMENT_FROMGALLERY_UPLOAD)
        // Underlining is done through the paint flag, so it covers the whole translated string
        // with no span markup.
        binding.openGalleryView.tvUpload.paint.isUnderlineText = true
        // The whole gallery row is clickable, not only the underlined upload text.
        binding.openGalleryView.photoGalleryLayout.setOnClickListener { onUploadGalleryClick() }
        listOf(
            binding.openGalleryView.tvPhotoFromGallery,
            binding.openGalleryView.tvUpload
        ).forEach { textView ->
            textView.setTextColor(ColorUtils.parse(ThemeInstance.theme.mobileCameraButtonColor))
        }
    }

    private fun showActionButtons(isVisible: Boolean) {
        binding.btnTakePhoto.setVisibility(isVisible)
        // The gallery row is shown only when buttons are requested and the presenter allows
        // gallery upload. For example, with isVisible true and upload disabled, the capture button
        // appears and the gallery row stays hidden.
        val bShow1 = isVisible && presenter.isGalleryUploadEnabled()
        binding.openGalleryView.root.setVisibility(bShow1)
    }

    private fun startPermissionFragment(permissionName: String?) {
        // The tag lookup stops a second permission fragment from being added when onStart runs
        // again while a request is still pending.
        if (getParentFragmentManager().findFragmentByTag(PermissionRequestFragment.TAG) == null) {
            val permissionRequestFragment: PermissionRequestFragment = PermissionRequestFragment()
            // The listener is set directly on the instance, while the permission name and an
            // attempt limit of 4 travel in the arguments bundle.
            permissionRequestFragment.permissionListener = this
            val bundle: Bundle = Bundle()
            bundle.putString("PERMISSION NAME", permissionName)
            bundle.putInt("ATTEMPT_COUNT_MAX", 4)
            permissionRequestFragment.setArguments(bundle)
            // The fragment is added to the R.id.fragment_permission container under
            // PermissionRequestFragment.TAG, the tag used by removePermissionFragment to find it.
            getParentFragmentManager().beginTransaction().add(
                R.id.fragment_permission, permissionRequestFragment, PermissionRequestFragment.TAG
            ).commit()
        }
    }

    private fun onRetakeClick() {
        // The use-photo handler is reset before the presenter is told, so a later preview starts
        // in use-photo mode unless the presenter switches it to continue mode.
        setContinueMode(false)
        presenter.onRetakeClicked()
    }

    private fun onGoToSettingsClick() {
        presenter.onClickToGoSettings()
    }

    private fun onUploadGalleryClick() {
        getImageFromLibrary()
    }

    /**
     * Detection and frame grabbing are paused before the presenter is notified, so no detector or
     * injection frame is processed while the snapshot is taken. The hidden buttons come back
     * through changePreviewVisibility(false).
     */
    private fun onCaptureButtonClick() {
        documentDetectorUiHelper.pauseDocumentDetection()
        injectionFrameGrabber?.onPause()
        presenter.onCaptureClicked()
        showActionButtons(false)
    }

    /**
     * PickVisualMedia delivers a null Uri when the user leaves the picker without choosing. The
     * capture and gallery buttons hidden in getImageFromLibrary are shown again on that path and
     * when the picked image fails to load.
     */
    private fun onMediaPicked(media: Uri?) {
        if (media != null) {
            Log.d("PhotoPicker", "Selected URI: $media")
            // The preview state is entered before loading starts, so detection is already paused
            // while Glide decodes the image.
            changePreviewVisibility(true)
            val callBuilder: RequestBuilder<Bitmap> = Glide.with(requireContext()).asBitmap().load(media)
            // A CustomTarget has no view of its own, so the decoded bitmap reaches the screen only
            // through processBitmap and the presenter.
            callBuilder.into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    processBitmap(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // Closing the preview brings back the capture and gallery buttons and resumes
                    // detection and frame grabbing.
                    changePreviewVisibility(false)
                    hideLoading()
                }

                // The target keeps no reference to the bitmap after handing it to processBitmap,
                // so there is nothing to release here.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        } else {
            Log.d("PhotoPicker", "No media selected")
            showActionButtons(true)
            hideLoading()
        }
    }

    /**
     * Both preview buttons stay disabled until changePreviewVisibility re-enables them, so a
     * second tap cannot reach the presenter in the meantime.
     */
    private fun onUsePhotoClick(binding: LayoutPhotoPreviewMainBinding) {
        presenter.onUsePhotoClicked()
        binding.tvUsePhoto.setEnabled(false)
        binding.tvRetake.setEnabled(false)
    }

    /**
     * Same guard as onUsePhotoClick, but the presenter is told onContinueClicked instead;
     * setContinueMode chooses which of the two the use-photo button calls.
     */
    private fun onContinueClick(binding: LayoutPhotoPreviewMainBinding) {
        presenter.onContinueClicked()
        binding.tvUsePhoto.setEnabled(false)
        binding.tvRetake.setEnabled(false)
    }

    override fun blink() {
        val binding = binding
        binding.blinkView.blink()
    }

    override fun changePageTitle(title: String) {
        val binding = binding
        val mainActivity = getActivity()
        // Without an attached activity the title is not changed. When one exists, the update is
        // posted to the UI thread, so the presenter may call this from a background thread.
        if (mainActivity != null) {
            mainActivity.runOnUiThread { binding.tvPageTitle.setText(title) }
        }
    }

    override fun changePermissionLayoutVisibility(isVisible: Boolean, translation: String, description: String) {
        val binding = binding
        // Showing the layout sets the texts, themed colours, button selector and settings click
        // handler; hiding it sets it to gone and clears the handler, so a hidden button cannot
        // open settings.
        if (isVisible) {
            binding.cameraPermission.root.show()
            changeToolbarContentColor(ThemeInstance.theme.primaryTextColor)
            binding.cameraPermission.root.setBackgroundColor(
                ColorUtils.parse(
                    ThemeInstance.theme.primaryBackgroundColor
                )
            )
            binding.cameraPermission.tvPermision.setText(translation)
            binding.cameraPermission.tvPermissionDescription.setText(description)
            binding.cameraPermission.tvGoToSettings.setText(
                Localization.translation(
                    TranslationKey.GLOBAL_SHARED_GOTOSETTINGS_MOBILE
                )
            )
            binding.cameraPermission.tvPermision.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryTextColor))
            binding.cameraPermission.tvPermissionDescription.setTextColor(ColorUtils.parse(ThemeInstance.theme.secondaryTextColor))
            binding.cameraPermission.tvGoToSettings.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryButtonTextColor))
            var resources2 = getResources()
            val bgDrawable = createSolidButtonSelectorStateDrawable(
                ColorUtils.parse(
                    ThemeInstance.theme.primaryButtonBackgroundColor
                ),
                resources2
            )
            resources2 = getResources()
            binding.cameraPermission.tvGoToSettings.setBackgroundDrawable(
                makeButtonSelector(
                    bgDrawable, createSolidButtonSelectorStateDrawable(
                        ColorUtils.parse(ThemeInstance.theme.primaryButtonHoverBackgroundColor), resources2
                    )
                )
            )
            binding.cameraPermission.root.setBackgroundColor(
                ColorUtils.parse(
                    ThemeInstance.theme.primaryBackgroundColor
                )
            )
            // The click reaches the presenter, not openAppSettings directly, so the presenter
            // decides whether settings are opened.
            binding.cameraPermission.tvGoToSettings.setOnClickListener { onGoToSettingsClick() }
        } else {
            binding.cameraPermission.root.gone()
            binding.cameraPermission.tvGoToSettings.setOnClickListener(null as View.OnClickListener?)
        }
    }

    override fun changePreviewVisibility(isVisible: Boolean) {
        val binding = binding
        val previewBinding = binding.photoPreview
        // The image is always cleared and both buttons re-enabled, whichever direction is
        // requested. showPreviewPicture must therefore be called after
        // changePreviewVisibility(true), or its bitmap is wiped.
        previewBinding.ivPreview.setImageBitmap(null as Bitmap?)
        previewBinding.tvUsePhoto.setEnabled(true)
        previewBinding.tvRetake.setEnabled(true)
        if (!isVisible) {
            showActionButtons(true)
        }
        previewBinding.clPhotoPreview.setVisibility(isVisible, true)
        val theme = ThemeInstance.theme
        // For example, opening the preview gives the toolbar the primary text colour and pauses
        // detection and frame grabbing, while closing it restores the camera button colour, the
        // action buttons and both processors.
        val color = if (isVisible) theme.primaryTextColor else theme.mobileCameraButtonColor
        changeToolbarContentColor(color)
        if (isVisible) {
            this.documentDetectorUiHelper.pauseDocumentDetection()
            injectionFrameGrabber?.onPause()
        } else {
            this.documentDetectorUiHelper.resumeDocumentDetection()
            injectionFrameGrabber?.onResume()
        }
    }

    override fun onBackPressed() {
        // The presenter decides whether back navigation happens; when it returns false, the press
        // is swallowed.
        if (presenter.shouldNavigateBack()) {
            super.onBackPressed()
        }
    }

    override fun onDestroyView() {
        // The camera listener is detached before super.onDestroyView, while binding is still used
        // here.
        binding.camera.let { camera ->
            camera.removeCameraListener(this.cameraListener)
        }
        // The isInitialized check covers a view destroyed before onResume ever ran, when no helper
        // has been created.
        if (this::documentDetectorUiHelper.isInitialized) documentDetectorUiHelper.release()
        super.onDestroyView()
    }

    override fun onPause() {
        injectionFrameGrabber?.onPause()
        // No isInitialized check is needed here, because the lifecycle only calls onPause after
        // onResume, and onResume always assigns the helper.
        documentDetectorUiHelper.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The old helper is released before being replaced, so two helpers never hold the same
        // camera and views at once.
        if (this::documentDetectorUiHelper.isInitialized) documentDetectorUiHelper.release()
        this.documentDetectorUiHelper = DocumentDetectorUiHelper()
        // The helper gets the message view, the activity, the capture button, the camera, the
        // overlay frame and a DocumentFramedAction wrapping the presenter, plus whether auto
        // capture is enabled.
        documentDetectorUiHelper.setUp(
            binding.docDetectionMessageView,
            requireActivity(),
            binding.btnTakePhoto,
            binding.camera,
            binding.viewOverlayFrame,
            null,
            DocumentFramedAction(presenter),
            presenter.isAutoCaptureEnabled()
        )
        this.documentDetectorUiHelper.onResume()
        // Detection state follows the presenter. For example, coming back from the background
        // while the preview is open keeps detection and frame grabbing paused, so no capture runs
        // behind the preview.
        if (presenter.isPreviewShowed()) {
            this.documentDetectorUiHelper.pauseDocumentDetection()
            injectionFrameGrabber?.onPause()
        } else {
            this.documentDetectorUiHelper.resumeDocumentDetection()
            injectionFrameGrabber?.onResume()
        }
    }

    override fun onStart() {
        super.onStart()
        // The permission check, and with it initCamera, comes before the rectangle ratio is set,
        // and both run again on every start.
        checkPermissionBeforeStartCamera()
        configureRectangle()
        val currentView = getView()
        var blurredOverlay: BlurredOverlayLayout? = null
        if (currentView != null) {
            // The blurred overlay is looked up by id and may be missing, in which case the frame,
            // corner and tint setup below is skipped.
            val view = currentView.findViewById<BlurredOverlayLayout>(R.id.blurredOverlay)
            blurredOverlay = view
        }
        if (blurredOverlay != null) {
            // The overlay is given the framing view along with a 16f corner radius, so its cut-out
            // lines up with viewOverlayFrame.
            blurredOverlay.setOverlayFrame(binding.viewOverlayFrame)
        }
        if (blurredOverlay != null) {
            blurredOverlay.setCornerRadius(16.0f)
        }
        if (blurredOverlay != null) {
            blurredOverlay.background?.setTint(ColorUtils.parse(ThemeInstance.theme.mobileCameraBackgroundColor))
        }
        // The animations are reloaded on each start and must exist before any call to
        // showBottomSheetError.
        this.slideUpAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.sdk_slide_up)
        this.slideDownAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.sdk_slide_down)
    }

    override fun openAppSettings() {
        val intent = Intent()
        // Opens the system app-details screen for this package, where the user can grant the
        // camera permission by hand.
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
        intent.setData(Uri.fromParts("package", requireActivity().getPackageName(), null))
        startActivity(intent)
    }

    override fun permissionDenied(messageDenied: String?, permissionName: String) {
        // The presenter is told before the permission fragment is removed, so it can update the
        // screen for the denial.
        presenter.permissionDenied(permissionName)
        removePermissionFragment()
    }

    override fun permissionGranted(permissionName: String) {
        // Only the camera permission starts the camera, but the permission layout is hidden and
        // the fragment removed for any granted permission.
        if (permissionName == "android.permission.CAMERA") {
            initCamera()
        }
        changePermissionLayoutVisibility(false)
        removePermissionFragment()
    }

    override fun setContinueMode(isContinueMode: Boolean) {
        val previewBinding = binding.photoPreview
        if (isContinueMode) {
            // The lambdas capture previewBinding, and both modes disable the preview buttons after
            // notifying the presenter.
            previewBinding.tvUsePhoto.setOnClickListener { onContinueClick(previewBinding) }
        } else {
            previewBinding.tvUsePhoto.setOnClickListener { onUsePhotoClick(previewBinding) }
        }
    }

    /**
     * Sets every translated label on the camera and preview screens; the page title is set later
     * through changePageTitle.
     */
    override fun setTranslation() {
        val binding = binding
        binding.tvPageSubtitle.setText(
            Localization.translation(
                TranslationKey.DOCUMENT_GUIDE_POSITIONDOCUMENTRECTANGLE
            )
        )
        binding.photoPreview.tvRetake.setText(
            Localization.translation(
                TranslationKey.GLOBAL_SHARED_RETAKE
            )
        )
        binding.photoPreview.tvUsePhoto.setText(
            Localization.translation(
                TranslationKey.GLOBAL_SHARED_USEPHOTO_MOBILE
            )
        )
        binding.photoPreview.tvPageTitle.setText(
            Localization.translation(
                TranslationKey.DOCUMENT_SHARED_PREVIEWHEADER
            )
        )
        binding.photoPreview.tvPageSubtitle.setText(
            Localization.translation(
                TranslationKey.DOCUMENT_PREVIEW_QUALITYQUESTION
            )
        )
        binding.btnTakePhoto.setText(
            Localization.translation(
                TranslationKey.GLOBAL_SHARED_MAKEPHOTO
            )
        )
    }

    override fun setup() {
        changeToolbarContentColor(ThemeInstance.theme.mobileCameraButtonColor)
        val presenter = presenter
        // The view is assigned before presenter.onStart, so anything the presenter calls back
        // during onStart reaches this fragment. setDesign then applies the theme.
        presenter.view = this
        presenter.onStart()
        setDesign()
    }

    override fun showBottomSheetError(dialogError: ErrorUiModel) {
        // The shadow overlay is shown before the model type is checked. For a model that matches
        // none of the handled types, only the shadow overlay becomes visible.
        binding.shadowOverlay.show()
        // The first check is an if/else, and inside the else the types are tested by separate ifs.
        // Each sheet slides up, and its button slides it down, hides it and the shadow, and sends
        // a retake to the presenter.
        if (dialogError is PhotoDocumentErrorUiModel.BackOrFrontSideNotRecognisable) {
            val sideBinding: LayoutDocumentErrorBackOrFrontSideMissingBottomSheetBinding = binding.backSideNotRecognisableBottomSheet
            sideBinding.documentErrorDialogRootView.background
                .setTint(ColorUtils.parse(ThemeInstance.theme.primaryBackgroundColor))
            sideBinding.root.show()
            // The view is shown before the animation starts, so the slide-up plays on a visible
            // view.
            sideBinding.root.startAnimation(this.slideUpAnimation)
            sideBinding.tvTitle.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryTextColor))
            sideBinding.tvTitle.setText(dialogError.title)
            sideBinding.photoDocumentErrorAvoidBlurText.setTextColor(ColorUtils.parse(ThemeInstance.theme.secondaryTextColor))
            sideBinding.photoDocumentErrorAvoidBlurText.setText(
                Localization.translation(TranslationKey.DOCUMENT_RULES_INFOCUS)
            )
            sideBinding.photoDocumentErrorAvoidGlareText.setTextColor(ColorUtils.parse(ThemeInstance.theme.secondaryTextColor))
            sideBinding.photoDocumentErrorAvoidGlareText.setText(
                Localization.translation(TranslationKey.DOCUMENT_RULES_AVOIDGLARE)
            )
            sideBinding.photoDocumentErrorCornerVisibilityText.setTextColor(ColorUtils.parse(ThemeInstance.theme.secondaryTextColor))
            sideBinding.photoDocumentErrorCornerVisibilityText.setText(
                Localization.translation(
                    TranslationKey.DOCUMENT_RULES_CORNERSVISIBLE
                )
            )
            val primaryButtonColor = ColorUtils.parse(
                ThemeInstance.theme.primaryButtonBackgroundColor
            )
            val resources = getResources()
            val bgDrawable = createSolidButtonSelectorStateDrawable(
                primaryButtonColor,
                resources
            )
            val hoverColor: Int = ColorUtils.parse(
                ThemeInstance.theme.primaryButtonHoverBackgroundColor
            )
            val resources2 = getResources()
            sideBinding.tvStatusDialogAccept.setBackgroundDrawable(
                makeButtonSelector(
                    bgDrawable,
                    createSolidButtonSelectorStateDrawable(hoverColor, resources2)
                )
            )
            sideBinding.tvStatusDialogAccept.setOnClickListener {
                // hide is called right after the slide-down starts, so how the exit animation
                // looks depends on how hide changes visibility.
                sideBinding.root.startAnimation(slideDownAnimation)
                sideBinding.root.hide()
                binding.shadowOverlay.hide()
                // This sheet, the borders sheet and the general error sheet call onRetakeClicked.
                // The fields, signature and not-identifiable sheets call onRetakeFromErrorClicked.
                presenter.onRetakeClicked()
            }
            sideBinding.tvStatusDialogAccept.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryButtonTextColor))
            sideBinding.tvStatusDialogAccept.setText(
                Localization.translation(
                    TranslationKey.GLOBAL_SHARED_RETAKE
                )
            )
            // The three rule images share the same tinted layers. The glare image adds a fifth
            // glare layer, and the corners image uses the out-of-frame layer as its base.
            setColouredImages(
                sideBinding.photoDocumentErrorAvoidBlurImage,
                R.drawable.sdk_photo_rule_layer_1,
                R.drawable.sdk_photo_rule_layer_4,
                R.drawable.sdk_photo_rule_layer_3,
                R.drawable.sdk_photo_rule_layer_2,
                null
            )
            setColouredImages(
                sideBinding.photoDocumentErrorAvoidGlare,
                R.drawable.sdk_photo_rule_layer_1,
                R.drawable.sdk_photo_rule_layer_4,
                R.drawable.sdk_photo_rule_layer_3,
                R.drawable.sdk_photo_rule_layer_2,
                R.drawable.sdk_photo_rule_glare_layer
            )
            setColouredImages(
                sideBinding.photoDocumentErrorCornerVisibility,
                R.drawable.sdk_photo_rule_out_of_frame_layer,
                R.drawable.sdk_photo_rule_layer_4,
                R.drawable.sdk_photo_rule_layer_3,
                R.drawable.sdk_photo_rule_layer_2,
                null
            )
        } else {
            if (dialogError is PhotoDocumentErrorUiModel.DocumentBordersTooClose) {
                val sideBinding: LayoutDocumentErrorBordersTooCloseBottomSheetBinding = binding.documentBordersTooCloseBottomSheet
                sideBinding.documentErrorDialogRootView.background
                    .setTint(ColorUtils.parse(ThemeInstance.theme.primaryBackgroundColor))
                sideBinding.root.show()
                sideBinding.root.startAnimation(this.slideUpAnimation)
                sideBinding.tvTitle.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryTextColor))
                sideBinding.tvTitle.setText(dialogError.title)
                setColouredImages(
                    sideBinding.photoDocumentErrorAvoidBlurImage,
                    R.drawable.sdk_photo_rule_out_of_frame_layer,
                    R.drawable.sdk_photo_rule_layer_4,
                    R.drawable.sdk_photo_rule_layer_3,
                    R.drawable.sdk_photo_rule_layer_2,
                    null
                )
                // The padding is in pixels, 140 on the left and right, which narrows the single
                // illustration in this sheet.
                sideBinding.photoDocumentErrorAvoidBlurImage.setPadding(140, 0, 140, 0)
                sideBinding.tvStatusDialogAccept.setOnClickListener {
                    sideBinding.root.startAnimation(slideDownAnimation)
                    sideBinding.root.hide()
                    binding.shadowOverlay.hide()
                    presenter.onRetakeClicked()
                }
                val primaryButtonColor2 = ColorUtils.parse(
                    ThemeInstance.theme.primaryButtonBackgroundColor
                )
                val resources3 = getResources()
                val bgDrawable2 = createSolidButtonSelectorStateDrawable(
                    primaryButtonColor2,
                    resources3
                )
                val hoverColor2: Int = ColorUtils.parse(
                    ThemeInstance.theme.primaryButtonHoverBackgroundColor
                )
                val resources4 = getResources()
                sideBinding.tvStatusDialogAccept.setBackgroundDrawable(
                    makeButtonSelector(
                        bgDrawable2,
                        createSolidButtonSelectorStateDrawable(hoverColor2, resources4)
                    )
                )
                sideBinding.tvStatusDialogAccept.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryButtonTextColor))
                sideBinding.tvStatusDialogAccept.setText(
                    Localization.translation(
                        TranslationKey.GLOBAL_SHARED_RETAKE
                    )
                )
            }
            if (dialogError is PhotoDocumentErrorUiModel.FieldsNotRecognised) {
                // The lazy local delegate creates the adapter on its first read, at setAdapter. An
                // item equal to the string of BACK_SIDE_IS_REQUIRED or FRONT_SIDE_IS_REQUIRED asks
                // the presenter to switch document side, and any other item is ignored.
                val missingFieldAdapter by lazy {
                    ItemsListAdapter<String>(MissingFieldAdapterFactory(this)) { value ->
                        if (value == TranslationKey.BACK_SIDE_IS_REQUIRED.toString()) {
                            presenter.changeCurrentDocumentSide()
                        } else if (value == TranslationKey.FRONT_SIDE_IS_REQUIRED.toString()) {
                            presenter.changeCurrentDocumentSide()
                        }
                    }
                }
                val sideBinding: LayoutDocumentErrorFieldsBottomSheetBinding = binding.fieldsNotRecognisedBottomSheet
                sideBinding.documentErrorDialogRootView.background
                    .setTint(ColorUtils.parse(ThemeInstance.theme.primaryBackgroundColor))
                sideBinding.root.show()
                sideBinding.root.startAnimation(this.slideUpAnimation)
                sideBinding.tvTitle.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryTextColor))
                sideBinding.tvTitle.setText(dialogError.title)
                sideBinding.photoDocumentErrorRequiredFieldsView.setAdapter(missingFieldAdapter)
                // Items are set after the adapter is attached to the view, so the list shows the
                // missing fields carried by the model.
                missingFieldAdapter.setAdapterItems(dialogError.fields)
                sideBinding.tvStatusDialogAccept.setOnClickListener {
                    sideBinding.root.startAnimation(slideDownAnimation)
                    sideBinding.root.hide()
                    binding.shadowOverlay.hide()
                    presenter.onRetakeFromErrorClicked()
                }
                val primaryButtonColor3 = ColorUtils.parse(
                    ThemeInstance.theme.primaryButtonBackgroundColor
                )
                val resources5 = getResources()
                val bgDrawable3 = createSolidButtonSelectorStateDrawable(
                    primaryButtonColor3,
                    resources5
                )
                val hoverColor3: Int = ColorUtils.parse(
                    ThemeInstance.theme.primaryButtonHoverBackgroundColor
                )
                val resources6 = getResources()
                sideBinding.tvStatusDialogAccept.setBackgroundDrawable(
                    makeButtonSelector(
                        bgDrawable3,
                        createSolidButtonSelectorStateDrawable(hoverColor3, resources6)
                    )
                )
                sideBinding.tvStatusDialogAccept.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryButtonTextColor))
                sideBinding.tvStatusDialogAccept.setText(
                    Localization.translation(
                        TranslationKey.GLOBAL_SHARED_RETAKE
                    )
                )
            }
            if (dialogError is PhotoDocumentErrorUiModel.SignatureMissing) {
                val sideBinding: LayoutSignatureMissingBottomSheetBinding = binding.documentSignatureErrorBottomSheet
                binding.shadowOverlay.show()
                sideBinding.root.show()
                sideBinding.root.startAnimation(this.slideUpAnimation)
                sideBinding.signatureTryAgainButton.setOnClickListener {
                    sideBinding.root.startAnimation(slideDownAnimation)
                    sideBinding.root.hide()
                    binding.shadowOverlay.hide()
                    presenter.onRetakeFromErrorClicked()
                }
                sideBinding.tvSignatureErrorTitle.setText(
                    Localization.translation(
                        TranslationKey.DOCUMENT_SIGNATURE_WARNING_TITLE
                    )
                )
                sideBinding.tvInstruction1.setText(
                    Localization.translation(
                        TranslationKey.DOCUMENT_SIGNATURE_WARNING_LINE_1
                    )
                )
                sideBinding.tvInstruction2.setText(
                    Localization.translation(
                        TranslationKey.DOCUMENT_SIGNATURE_WARNING_LINE_2
                    )
                )
                sideBinding.tvInstruction3.setText(
                    Localization.translation(
                        TranslationKey.DOCUMENT_SIGNATURE_WARNING_LINE_3
                    )
                )
                sideBinding.signatureTryAgainButton.setText(
                    Localization.translation(
                        TranslationKey.GLOBAL_SHARED_TRYAGAIN
                    )
                )
                // The three instruction lines all get the secondary text colour through one loop.
                val views = listOf(
                    sideBinding.tvInstruction1,
                    sideBinding.tvInstruction2,
                    sideBinding.tvInstruction3
                )
                val index = views.iterator()
                while (index.hasNext()) {
                    index.next().setTextColor(ColorUtils.parse(ThemeInstance.theme.secondaryTextColor))
                }
                sideBinding.signatureMissingBottomSheetRootView.background
                    .setTint(ColorUtils.parse(ThemeInstance.theme.primaryBackgroundColor))
                sideBinding.tvSignatureErrorTitle.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryTextColor))
                sideBinding.signatureTryAgainButton.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryButtonTextColor))
                val primaryButtonColor4 = ColorUtils.parse(
                    ThemeInstance.theme.primaryButtonBackgroundColor
                )
                val resources7 = getResources()
                val bgDrawable4 = createSolidButtonSelectorStateDrawable(
                    primaryButtonColor4,
                    resources7
                )
                val hoverColor4: Int = ColorUtils.parse(
                    ThemeInstance.theme.primaryButtonHoverBackgroundColor
                )
                val resources8 = getResources()
                sideBinding.signatureTryAgainButton.setBackgroundDrawable(
                    makeButtonSelector(
                        bgDrawable4,
                        createSolidButtonSelectorStateDrawable(hoverColor4, resources8)
                    )
                )
            }
            // This type is compared with == rather than is, so the match depends on equality with
            // the single DocumentNotIdentifiable value. Its title comes from localization, not
            // from the model.
            if (dialogError == PhotoDocumentErrorUiModel.DocumentNotIdentifiable) {
                val sideBinding: LayoutDocumentErrorBackOrFrontSideMissingBottomSheetBinding = binding.documentNotIdentifiableBottomSheet
                sideBinding.documentErrorDialogRootView.background
                    .setTint(ColorUtils.parse(ThemeInstance.theme.primaryBackgroundColor))
                sideBinding.root.show()
                sideBinding.root.startAnimation(this.slideUpAnimation)
                sideBinding.tvTitle.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryTextColor))
                sideBinding.tvTitle.setText(
                    Localization.translation(
                        TranslationKey.DOCUMENT_BADPHOTO_NODOCUMENT
                    )
                )
                sideBinding.photoDocumentErrorAvoidBlurText.setTextColor(ColorUtils.parse(ThemeInstance.theme.secondaryTextColor))
                sideBinding.photoDocumentErrorAvoidBlurText.setText(
                    Localization.translation(TranslationKey.DOCUMENT_RULES_INFOCUS)
                )
                sideBinding.photoDocumentErrorAvoidGlareText.setTextColor(ColorUtils.parse(ThemeInstance.theme.secondaryTextColor))
                sideBinding.photoDocumentErrorAvoidGlareText.setText(
                    Localization.translation(TranslationKey.DOCUMENT_RULES_AVOIDGLARE)
                )
                sideBinding.photoDocumentErrorCornerVisibilityText.setTextColor(ColorUtils.parse(ThemeInstance.theme.secondaryTextColor))
                sideBinding.photoDocumentErrorCornerVisibilityText.setText(
                    Localization.translation(
                        TranslationKey.DOCUMENT_RULES_CORNERSVISIBLE
                    )
                )
                sideBinding.tvStatusDialogAccept.setOnClickListener {
                    sideBinding.root.startAnimation(slideDownAnimation)
                    sideBinding.root.hide()
                    binding.shadowOverlay.hide()
                    presenter.onRetakeFromErrorClicked()
                }
                sideBinding.tvStatusDialogAccept.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryButtonTextColor))
                sideBinding.tvStatusDialogAccept.setText(
                    Localization.translation(
                        TranslationKey.GLOBAL_SHARED_RETAKE
                    )
                )
                val primaryButtonColor5 = ColorUtils.parse(
                    ThemeInstance.theme.primaryButtonBackgroundColor
                )
                val resources9 = getResources()
                val bgDrawable5 = createSolidButtonSelectorStateDrawable(
                    primaryButtonColor5,
                    resources9
                )
                val hoverColor5: Int = ColorUtils.parse(
                    ThemeInstance.theme.primaryButtonHoverBackgroundColor
                )
                val resources10 = getResources()
                sideBinding.tvStatusDialogAccept.setBackgroundDrawable(
                    makeButtonSelector(
                        bgDrawable5,
                        createSolidButtonSelectorStateDrawable(hoverColor5, resources10)
                    )
                )
                setColouredImages(
                    sideBinding.photoDocumentErrorAvoidBlurImage,
                    R.drawable.sdk_photo_rule_layer_1,
                    R.drawable.sdk_photo_rule_layer_4,
                    R.drawable.sdk_photo_rule_layer_3,
                    R.drawable.sdk_photo_rule_layer_2,
                    null
                )
                setColouredImages(
                    sideBinding.photoDocumentErrorAvoidGlare,
                    R.drawable.sdk_photo_rule_layer_1,
                    R.drawable.sdk_photo_rule_layer_4,
                    R.drawable.sdk_photo_rule_layer_3,
                    R.drawable.sdk_photo_rule_layer_2,
                    R.drawable.sdk_photo_rule_glare_layer
                )
                setColouredImages(
                    sideBinding.photoDocumentErrorCornerVisibility,
                    R.drawable.sdk_photo_rule_out_of_frame_layer,
                    R.drawable.sdk_photo_rule_layer_4,
                    R.drawable.sdk_photo_rule_layer_3,
                    R.drawable.sdk_photo_rule_layer_2,
                    null
                )
            }
            if (dialogError is PhotoDocumentErrorUiModel.GeneralError) {
                val sideBinding: LayoutDocumentErrorGeneralBottomSheetBinding = binding.documentGeneralErrorBottomSheet
                sideBinding.documentErrorDialogRootView.background
                    .setTint(ColorUtils.parse(ThemeInstance.theme.primaryBackgroundColor))
                sideBinding.root.show()
                sideBinding.root.startAnimation(this.slideUpAnimation)
                sideBinding.documentGeneralErrorTitle.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryTextColor))
                sideBinding.documentGeneralErrorTitle.setText(dialogError.title)
                // An empty description leaves the description view's text and visibility as they
                // were; a non-empty one is coloured, set and made visible.
                if (dialogError.description.length > 0) {
                    sideBinding.documentGeneralErrorDescription.setTextColor(ColorUtils.parse(ThemeInstance.theme.secondaryTextColor))
                    sideBinding.documentGeneralErrorDescription.setText(
                        dialogError.description
                    )
                    sideBinding.documentGeneralErrorDescription.visible()
                }
                val primaryButtonColor6 = ColorUtils.parse(
                    ThemeInstance.theme.primaryButtonBackgroundColor
                )
                val resources11 = getResources()
                val bgDrawable6 = createSolidButtonSelectorStateDrawable(
                    primaryButtonColor6,
                    resources11
                )
                val hoverColor6: Int = ColorUtils.parse(
                    ThemeInstance.theme.primaryButtonHoverBackgroundColor
                )
                val resources12 = getResources()
                sideBinding.documentGeneralErrorButton.setBackgroundDrawable(
                    makeButtonSelector(
                        bgDrawable6,
                        createSolidButtonSelectorStateDrawable(hoverColor6, resources12)
                    )
                )
                sideBinding.documentGeneralErrorButton.setOnClickListener {
                    sideBinding.root.startAnimation(slideDownAnimation)
                    sideBinding.root.hide()
                    binding.shadowOverlay.hide()
                    presenter.onRetakeClicked()
                }
                sideBinding.documentGeneralErrorButton.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryButtonTextColor))
            }
        }
    }

    override fun showPreviewPicture(picture: Bitmap) {
        val binding = binding
        // The corners are rounded with a 12f radius before display; the original bitmap passed in
        // is what gets rounded.
        val cropImage = ImageRoundedCorners.getRoundedCornerBitmap(
            picture,
            12.0f,
            getContext()
        )
        binding.photoPreview.ivPreview.setImageBitmap(cropImage)
    }

    override fun showUploadPhotoButton(uploadPhotoButton: Boolean) {
        // Only true installs the gallery view; false leaves it as it is rather than hiding it.
        if (uploadPhotoButton) {
            setupUploadPhotoView()
        }
    }

    override fun showWarning() {
        val warningView = binding.clWarningHint
        // Only shows the hint; no code in this fragment hides it again.
        warningView.show()
    }

    override fun takePicture() {
        val binding = binding
        // A snapshot is taken from the preview stream, not as a full sensor capture, and the
        // result arrives in cameraListener.onPictureTaken.
        binding.camera.takePictureSnapshot()
    }

    override fun showPreviewPicture(imagePath: String?) {
        // The image is loaded from the given path, and when it cannot be loaded nothing is shown,
        // so the preview keeps the empty image that changePreviewVisibility set.
        val image = BitmapUtil.getImage(imagePath)
        if (image != null) {
            showPreviewPicture(image)
        }
    }

    companion object {
        /**
         * Used as the log tag by processBitmap and removePermissionFragment.
         */
        val TAG: String = PhotoDocumentFragmentMain::class.java.simpleName
    }
}
