/*
 * Runs the selfie capture screen: it checks the camera permission, sets up a front-facing
 * CameraView, turns captured pictures into resized bitmaps for the presenter, and shows the
 * preview, permission and bottom-sheet error layouts. Control starts in onViewCreated, which
 * either opens the permission fragment (its result comes back through permissionGranted or
 * permissionDenied) or calls initCamera directly. A capture click goes to FaceDetectorUiHelper,
 * which is set up with presenter::onCaptureClicked; snapshots from takePicture arrive at
 * cameraListener and pass through convertToBitmap to presenter.onPictureTaken. Face detection and
 * the optional injection frame grabber are paused and resumed together whenever the preview, an
 * error sheet or the lifecycle changes. The slide animations are assigned in onStart and must
 * exist before any error sheet is shown.
 */
package com.sdk.getidlib.ui.features.selfie

import com.sdk.getidlib.utils.resizeBitmapByFrame
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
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
import com.sdk.getidlib.app.utils.show
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.databinding.FragmentSelfieBinding
import com.sdk.obvizo.helpers.InjectionFrameGrabber
import com.sdk.obvizo.presentation.features.selfie.SelfieContract
import com.sdk.getidlib.ui.activity.GetIdActivity
import com.sdk.getidlib.ui.features.ErrorUiModel
import com.sdk.getidlib.ui.global.BaseFragment
import com.sdk.getidlib.ui.listener.OnGlobalErrorDismissListener
import com.sdk.getidlib.ui.view.customViews.BlurredOverlayLayout
import com.sdk.getidlib.ui.view.widgets.ItemsListAdapter
import com.sdk.getidlib.utils.ColorUtils
import com.sdk.obvizo.utils.ImageRoundedCorners
import com.sdk.getidlib.utils.createSolidButtonSelectorStateDrawable
import com.sdk.getidlib.utils.makeButtonSelector
import java.io.File

/**
 * Presenter-facing selfie view. It also receives the permission fragment's result and global error
 * dismissals. The class is open, so subclasses can override its members.
 */
open class SelfieFragmentMain : BaseFragment<FragmentSelfieBinding, SelfieContract.Presenter>(),
    SelfieContract.View, PermissionRequestFragment.Listener,
    OnGlobalErrorDismissListener {

    /**
     * Non-null only when the presenter enables the injection check and initCamera has run. Every
     * use goes through ?., so disabled checks and pending permission need no special handling.
     */
    private var injectionFrameGrabber: InjectionFrameGrabber? = null

    /**
     * Resolved from the SDK's DI container on first access. The !! throws if the container is not
     * built by the time the presenter is first used.
     */
    override val presenter: SelfieContract.Presenter by lazy {
        GetIDSDK.di!!.presentation.selfie()
    }
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSelfieBinding =
        FragmentSelfieBinding::inflate

    /**
     * Both animations are lateinit and assigned in onStart. showSelfieError reads them, so it must
     * not run before the first onStart.
     */
    private lateinit var slideUpAnimation: Animation
    private lateinit var slideDownAnimation: Animation

    /**
     * Stays null until the first onResume. Capture clicks and pause/resume calls made before that
     * do nothing.
     */
    private var faceDetectorUiHelper: FaceDetectorUiHelper? = null

    companion object {
        /**
         * takeVideo writes to this name inside filesDir, so every recording uses the same path.
         */
        const val VIDEO_NAME = "video.mp4"
        val TAG: String = SelfieFragmentMain::class.java.simpleName
    }

    /**
     * Returns true when CAMERA is not yet granted, which means the permission screen has to be
     * shown first.
     */
    private fun checkIsNeedToShowCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        ) != PackageManager.PERMISSION_GRANTED
    }

    /**
     * Entry point from onViewCreated. Camera setup is deferred to permissionGranted when
     * permission is missing.
     */
    private fun checkPermissionBeforeStartCamera() {
        if (checkIsNeedToShowCameraPermission()) {
            startPermissionFragment(Manifest.permission.CAMERA)
        } else {
            initCamera()
        }
    }


    /**
     * Decoding is asynchronous: toBitmap hands the result to the lambda later. The elapsed time
     * logged at the end therefore covers decoding plus resizing.
     */
    private fun convertToBitmap(result: PictureResult) {
        val startTime = System.currentTimeMillis()
        result.toBitmap { bitmap ->
            bitmap ?: showToast("bitmap == null")
            // Any exception thrown while resizing is logged and turned into null. The presenter
            // then receives null instead of the fragment crashing, so onPictureTaken has to accept
            // null.
            val resizedBitmap = try {
                bitmap.resizeBitmapByFrame()
            } catch (e: Exception) {
                Log.d(TAG, e.toString())
                null
            }

            // requireContext throws if the fragment has been detached by the time the bitmap
            // callback fires.
            presenter.onPictureTaken(resizedBitmap, requireContext())

            Log.d("NV21", "Conversion to Bitmap: ${System.currentTimeMillis() - startTime}ms")
        }
    }

    /**
     * Registered in initCamera and unregistered in onDestroyView. Its only job is to route picture
     * results into convertToBitmap.
     */
    private val cameraListener = object : CameraListener() {
        override fun onPictureTaken(result: PictureResult) {
            convertToBitmap(result)
        }
    }

    /**
     * Runs only when the presenter enables the injection check. The grabber is bound to the camera
     * view, hands each grabbed frame to presenter.cacheInjectionCheckFrame, and is added as a
     * frame processor so it receives preview frames.
     */
    private fun grabInjectionBlockFrames() {
        if (presenter.isInjectionCheckEnabled()) {
            injectionFrameGrabber = InjectionFrameGrabber().apply {
                init(binding.camera)
                onFrameGrabbedAction = presenter::cacheInjectionCheckFrame
                binding.camera.addFrameProcessor(this)
            }
        }
    }

    /**
     * Reached either directly or after permission is granted. It hides the permission layout, then
     * binds the camera to viewLifecycleOwner so the camera opens and closes with the fragment's
     * view.
     */
    private fun initCamera() {
        changeCameraPermissionLayoutVisibility(false)

        binding.camera.apply {
            setLifecycleOwner(viewLifecycleOwner)
            addCameraListener(cameraListener)

            // With audio off, video snapshots from takeVideo carry no sound track. The front
            // camera is used, tapping triggers autofocus, and device orientation is ignored for
            // output.
            setAudio(Audio.OFF)
            setEngine(Engine.CAMERA2)
            setFacing(Facing.FRONT)
            mapGesture(Gesture.TAP, GestureAction.AUTO_FOCUS)
            setMode(Mode.PICTURE)
            setPreview(Preview.SURFACE)
            setUseDeviceOrientation(false)
            setHdr(Hdr.ON)
        }

        // Listeners are wired only after the camera is configured. The grabber is attached last,
        // so it sees frames from the configured camera.
        setListeners()
        grabInjectionBlockFrames()
    }

    /**
     * Looks up the permission fragment by the tag used in startPermissionFragment and returns null
     * if none is found. An IllegalStateException from commit, such as one thrown after state has
     * been saved, is logged rather than rethrown. Callers ignore the returned value.
     */
    private fun removePermissionFragment(): Int? {
        val permissionFragment =
            parentFragmentManager.findFragmentByTag(PermissionRequestFragment.TAG)
        return permissionFragment?.let {
            try {
                parentFragmentManager.beginTransaction()
                    .remove(it)
                    .commit()
            } catch (e: IllegalStateException) {
                Log.e(TAG, e.toString())
            }
        }
    }

    /**
     * Nullable-receiver wrapper: null in gives null out. The three-argument call below resolves to
     * the imported utility, because this member takes no arguments. It passes the overlay frame,
     * the camera view and 1.4f.
     */
    private fun Bitmap?.resizeBitmapByFrame(): Bitmap? {
        val bitmap = this ?: return null
        return bitmap.resizeBitmapByFrame(
            binding.viewOverlayFrame,
            binding.camera,
            1.4f
        )
    }


    private fun setBackgroundColor(view: View?) {
        view?.setBackgroundColor(ColorUtils.parse(ThemeInstance.theme.cameraOverlayBackgroundColor))
    }

    /**
     * Applies theme colors and localized text to the capture screen and the photo preview. Called
     * at the end of setup.
     */
    private fun setDesign() {
        binding.photoPreview.root.layoutDirection =
            if (presenter.isRTL()) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR

        //frame design
        val framePreview: GradientDrawable = ResourcesCompat.getDrawable(
            resources,
            R.drawable.border_oval, null
        ) as GradientDrawable
        framePreview.setStroke(
            resources.getDimension(R.dimen.three_dp).toInt(),
            ColorUtils.parse(ThemeInstance.theme.successColor)
        )

        binding.viewOverlayFrame.setImageDrawable(framePreview)

        //side title

        binding.tvPageTitle.setTextColor(
            ColorUtils.parse(
                ThemeInstance.theme.mobileCameraButtonColor
            )
        )
        binding.tvPageSubtitle.setTextColor(
            ColorUtils.parse(
                ThemeInstance.theme.mobileCameraButtonColor
            )
        )

        binding.btnCapture.text =
            Localization.translation(TranslationKey.GLOBAL_SHARED_MAKEPHOTO)

        //Capture photo button design
        binding.btnCapture.setBackgroundDrawable(
            makeButtonSelector(
                createSolidButtonSelectorStateDrawable(
                    ColorUtils.parse(ThemeInstance.theme.primaryButtonBackgroundColor),
                    resources
                ),
                createSolidButtonSelectorStateDrawable(
                    ColorUtils.parse(ThemeInstance.theme.primaryButtonHoverBackgroundColor),
                    resources
                )
            )
        )

        binding.btnCapture.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryButtonTextColor))

        binding.photoPreview.apply {
            tvPageTitle.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryTextColor))
            tvPageSubtitle.setTextColor(ColorUtils.parse(ThemeInstance.theme.secondaryTextColor))

            tvUsePhoto.setBackgroundDrawable(
                makeButtonSelector(
                    createSolidButtonSelectorStateDrawable(
                        ColorUtils.parse(ThemeInstance.theme.primaryButtonBackgroundColor),
                        resources
                    ),
                    createSolidButtonSelectorStateDrawable(
                        ColorUtils.parse(ThemeInstance.theme.primaryButtonHoverBackgroundColor),
                        resources
                    )
                )
            )
            tvUsePhoto.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryButtonTextColor))

            tvRetake.setBackgroundDrawable(
                makeButtonSelector(
                    createSolidButtonSelectorStateDrawable(
                        ColorUtils.parse(ThemeInstance.theme.secondaryButtonBackgroundColor),
                        resources
                    ),
                    createSolidButtonSelectorStateDrawable(
                        ColorUtils.parse(ThemeInstance.theme.secondaryButtonHoverBackgroundColor),
                        resources
                    )
                )
            )
            tvRetake.setTextColor(
                ColorUtils.parse(ThemeInstance.theme.secondaryButtonTextColor)
            )

            // Mirrors the preview container for RTL. Because the background is declared as a
            // non-null Drawable, a layout without a background throws here.
            binding.photoPreview.apply {
                if (presenter.isRTL()) {
                    clPhotoPreview.layoutDirection = View.LAYOUT_DIRECTION_RTL
                } else {
                    clPhotoPreview.layoutDirection = View.LAYOUT_DIRECTION_LTR
                }
                val drawable: Drawable = clPhotoPreview.background
                drawable.setTint(ColorUtils.parse(ThemeInstance.theme.primaryBackgroundColor))
            }
        }
    }

    /**
     * A capture click hands control to the face detector helper and pauses frame grabbing. Retake
     * and use-photo both re-enable the capture button before notifying the presenter.
     */
    private fun setListeners() {
        binding.apply {
            btnCapture.setOnClickListener {
                faceDetectorUiHelper?.onCaptureClicked()
                injectionFrameGrabber?.onPause()
            }
            photoPreview.apply {
                tvRetake.setOnClickListener {
                    binding.btnCapture.isEnabled = true
                    presenter.onRetakeClicked()
                }
                tvUsePhoto.setOnClickListener {
                    binding.btnCapture.isEnabled = true
                    presenter.onUsePhotoClicked()
                }
            }
        }
    }

    /**
     * The starting-info sheet is shown at most once per GetIdActivity instance, tracked by a flag
     * on the activity. When it is shown, the method returns early and skips the resume calls; the
     * sheet's accept handler makes them instead. With any other host activity, detection resumes
     * directly.
     */
    private fun shouldShowSelfieStartInfoBottomSheet() {
        val activity = activity as? GetIdActivity
        if (activity != null && !activity.selfieStartingInfoShown) {
            showBottomSheetError(dialogError = SelfieErrorUiModel.SelfieStartingInfo)
            activity.selfieStartingInfoShown = true
            return
        }
        faceDetectorUiHelper?.resumeSelfieDetection(presenter.isAutoCaptureEnabled())
        injectionFrameGrabber?.onResume()
    }

    /**
     * Fills and slides up the shared bottom sheet. The local lazy adapter is created on first
     * access, when it is assigned below, and each call builds a new one.
     */
    private fun showSelfieError(title: String, errorItems: List<String>, positiveButtonText: String) {
        val noFaceDetectedAdapter by lazy {
            ItemsListAdapter<String> { parent, _ ->
                val v = LayoutInflater.from(context)
                    .inflate(
                        R.layout.item_document_no_face_detected_view,
                        parent,
                        false
                    )
                DocumentErrorNoFaceDetectedViewHolder(v)
            }
        }

        val fragmentNoFaceDialogBinding = binding.fragmentSelfieNoFaceBottomSheet

        fragmentNoFaceDialogBinding.apply {
            documentErrorDialogRootView.background.setTint(
                ColorUtils.parse(
                    ThemeInstance.theme.primaryBackgroundColor
                )
            )
            root.show()
            root.startAnimation(slideUpAnimation)

            // Accepting closes the sheet and the shadow, tells the presenter to retake, and
            // resumes detection and grabbing. It does this for every sheet type, including the
            // starting-info one.
            tvStatusDialogAccept.setOnClickListener {
                root.startAnimation(slideDownAnimation)
                root.hide()
                binding.fragmentSelfieShadowOverlay.hide()
                presenter.onRetakeClicked()
                faceDetectorUiHelper?.resumeSelfieDetection(presenter.isAutoCaptureEnabled())
                injectionFrameGrabber?.onResume()
            }
            tvTitle.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryTextColor))

            tvTitle.text = title

            photoDocumentErrorRequiredFieldsView.adapter = noFaceDetectedAdapter
            noFaceDetectedAdapter.setAdapterItems(errorItems)

            tvStatusDialogAccept.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryButtonTextColor))
            tvStatusDialogAccept.text = positiveButtonText
            tvStatusDialogAccept.setBackgroundDrawable(
                makeButtonSelector(
                    createSolidButtonSelectorStateDrawable(
                        ColorUtils.parse(ThemeInstance.theme.primaryButtonBackgroundColor),
                        resources
                    ),
                    createSolidButtonSelectorStateDrawable(
                        ColorUtils.parse(ThemeInstance.theme.primaryButtonHoverBackgroundColor),
                        resources
                    )
                )
            )
        }
    }

    /**
     * The tag lets removePermissionFragment find this instance later. Arguments carry the
     * permission name and a maximum of 4 attempts, and the listener is set directly on the new
     * instance.
     */
    private fun startPermissionFragment(permission: String) {
        val permissionRequestFragment = PermissionRequestFragment()
        permissionRequestFragment.permissionListener = this
        permissionRequestFragment.arguments =
            Bundle().apply {
                putString("PERMISSION NAME", permission)
                putInt("ATTEMPT_COUNT_MAX", 4)
            }
        parentFragmentManager.beginTransaction()
            .add(
                R.id.fragment_permission,
                permissionRequestFragment,
                PermissionRequestFragment.TAG
            )
            .commit()
    }

    override fun blink() {
        binding.blinkView.blink()
    }

    override fun captureButtonAvailable() {
        binding.btnCapture.isEnabled = true
    }

    /**
     * true shows a themed, localized no-camera-access screen whose button asks the presenter to
     * open settings. false hides it and clears that click listener; initCamera always passes
     * false.
     */
    override fun changeCameraPermissionLayoutVisibility(visibility: Boolean) {
        binding.cameraPermission.apply {
            if (visibility) {
                this.root.show()
                changeToolbarContentColor(ThemeInstance.theme.primaryTextColor)
                tvPermision.text =
                    Localization.translation(TranslationKey.ERRORS_SHARED_NOACCESSTOCAMERA)

                tvPermissionDescription.text =
                    Localization.translation(TranslationKey.GLOBAL_SHARED_ACCESSTOCAMERADESCRIPTION_MOBILE)
                tvGoToSettings.text =
                    Localization.translation(TranslationKey.GLOBAL_SHARED_GOTOSETTINGS_MOBILE)

                tvPermision.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryTextColor))
                tvPermissionDescription.setTextColor(ColorUtils.parse(ThemeInstance.theme.secondaryTextColor))
                tvGoToSettings.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryButtonTextColor))
                tvGoToSettings.setBackgroundDrawable(
                    makeButtonSelector(
                        createSolidButtonSelectorStateDrawable(
                            ColorUtils.parse(ThemeInstance.theme.primaryButtonBackgroundColor),
                            resources
                        ),
                        createSolidButtonSelectorStateDrawable(
                            ColorUtils.parse(ThemeInstance.theme.primaryButtonHoverBackgroundColor),
                            resources
                        )
                    )
                )
                root.setBackgroundColor(ColorUtils.parse(ThemeInstance.theme.primaryBackgroundColor))

                tvGoToSettings.setOnClickListener {
                    presenter.onClickToGoSettings()
                }
            } else {
                this.root.gone()
                tvGoToSettings.setOnClickListener(null)
            }
        }
    }

    /**
     * Showing the preview makes capture INVISIBLE, so the button keeps its layout space, switches
     * the toolbar to the primary text color and pauses detection and grabbing. Hiding the preview
     * reverses each step. For example, false shows capture, uses mobileCameraButtonColor and
     * resumes detection with the auto-capture setting.
     */
    override fun changePreviewVisibility(visibility: Boolean) {
        binding.photoPreview.root.visibility = if (visibility) View.VISIBLE else View.GONE
        if (visibility) binding.btnCapture.visibility = View.INVISIBLE else binding.btnCapture.show()

        val theme = ThemeInstance.theme
        changeToolbarContentColor(if (visibility) theme.primaryTextColor else theme.mobileCameraButtonColor)

        if (visibility) {
            faceDetectorUiHelper?.pauseSelfieDetection()
            injectionFrameGrabber?.onPause()
        } else {
            faceDetectorUiHelper?.resumeSelfieDetection(presenter.isAutoCaptureEnabled())
            injectionFrameGrabber?.onResume()
        }
    }

    /**
     * Back navigation happens only when the presenter allows it; otherwise the press is swallowed.
     */
    override fun onBackPressed() {
        if (presenter.shouldNavigateBack()) {
            super.onBackPressed()
        }
    }

    /**
     * Unregisters the listener added in initCamera so picture callbacks stop reaching this view.
     */
    override fun onDestroyView() {
        binding.camera.removeCameraListener(cameraListener)
        super.onDestroyView()
    }

    override fun onGlobalErrorDismissed() {
        presenter.onGlobalErrorDismissed()
    }

    /**
     * The helper and grabber are paused before super.onPause, mirroring the resume calls in
     * onResume.
     */
    override fun onPause() {
        faceDetectorUiHelper?.onPause()
        injectionFrameGrabber?.onPause()
        super.onPause()
    }


    /**
     * The `FaceDetectorUiHelper` is built on the first resume and set up again on every later one,
     * so its frame processor is added once per camera view. Its capture callback is
     * `presenter::onCaptureClicked`.
     */
    override fun onResume() {
        super.onResume()

        faceDetectorUiHelper = (faceDetectorUiHelper ?: FaceDetectorUiHelper())
            .apply {
                init(
                    requireActivity(),
                    binding.viewOverlayFrame,
                    presenter.isAutoCaptureEnabled(),
                    binding.btnCapture,
                    binding.camera,
                    binding.selfieDetectionMessageView,
                    binding.debugOverlay,
                    presenter::onCaptureClicked
                )
                onResume()
            }
        // Resumed after the helper; still null when the injection check is off or the camera has
        // not been initialized.
        injectionFrameGrabber?.onResume()
    }

    /**
     * Animations are reloaded on every start, before the starting-info check that may need them.
     * The overlay corner radius set here is 126f, while setup sets 165f, so whichever runs later
     * decides the value.
     */
    override fun onStart() {
        super.onStart()
        slideUpAnimation = AnimationUtils.loadAnimation(context, R.anim.sdk_slide_up)
        slideDownAnimation = AnimationUtils.loadAnimation(context, R.anim.sdk_slide_down)

        shouldShowSelfieStartInfoBottomSheet()
        val blurredOverlay = view?.findViewById<BlurredOverlayLayout>(R.id.blurredOverlay)

        blurredOverlay?.apply {
            setOverlayFrame(binding.viewOverlayFrame)

            setCornerRadius(126f)
            background?.setTint(ColorUtils.parse(ThemeInstance.theme.mobileCameraBackgroundColor))
        }
    }

    /**
     * The permission check runs after super.onViewCreated, so the view hierarchy exists before the
     * camera or permission screen is touched.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkPermissionBeforeStartCamera()
    }

    /**
     * Opens this app's details page in system settings, addressed by a package: URI built from the
     * activity's package name.
     */
    override fun openAppSettings() {
        val intent =
            Intent().setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", requireActivity().packageName, null)
        startActivity(intent)
    }

    /**
     * The denial message is ignored. The presenter is told first, then the permission fragment is
     * removed.
     */
    override fun permissionDenied(messageDenied: String?, permissionName: String) {
        presenter.permissionDenied()
        removePermissionFragment()
    }

    /**
     * The camera is set up before the permission fragment is removed.
     */
    override fun permissionGranted(permissionName: String) {
        initCamera()
        removePermissionFragment()
    }

    /**
     * Fills the capture screen and preview labels from the localization table.
     */
    override fun setTranslation() {
        binding.tvPageTitle.text =
            Localization.translation(TranslationKey.SELFIE_SHARED_HEADER)
        binding.tvPageSubtitle.text =
            Localization.translation(TranslationKey.SELFIE_GUIDE_POSITIONFACEOVAL)

        binding.photoPreview.apply {
            tvRetake.text = Localization.translation(TranslationKey.GLOBAL_SHARED_RETAKE)
            tvUsePhoto.text =
                Localization.translation(TranslationKey.GLOBAL_SHARED_USEPHOTO_MOBILE)

            tvPageTitle.text =
                Localization.translation(TranslationKey.SELFIE_DIALOG_CONFIRMSELFIE)

            tvPageSubtitle.text =
                Localization.translation(TranslationKey.SELFIE_RULE_CLEARIMAGEWITHINFRAME)
        }
    }

    /**
     * The fragment is assigned as the presenter's view before presenter.onStart, so view calls
     * made during onStart reach this fragment. setDesign runs last, after the overlay frame and
     * corner radius are set.
     */
    override fun setup() {
        changeToolbarContentColor(ThemeInstance.theme.mobileCameraButtonColor)
        //layout setup
        setViews()
        presenter.apply {
            this.view = this@SelfieFragmentMain
            onStart()
        }
        binding.blurredOverlay.setOverlayFrame(binding.viewOverlayFrame)
        binding.blurredOverlay.setCornerRadius(165f)
        setDesign()
    }

    /**
     * Detection pauses and the shadow overlay appears before dispatch. A model other than the
     * three SelfieErrorUiModel cases matches no branch, so only the pause and shadow take effect.
     * NoFaceDetected lists four rules, including looking straight; the other two cases list three.
     */
    override fun showBottomSheetError(dialogError: ErrorUiModel) {
        faceDetectorUiHelper?.pauseSelfieDetection()
        binding.fragmentSelfieShadowOverlay.show()

        when (dialogError) {
            is SelfieErrorUiModel.NoFaceDetected -> {
                showSelfieError(
                    Localization.translation(TranslationKey.SELFIE_INTERACTIVE_NOFACE),
                    listOf(
                        Localization.translation(TranslationKey.LIVENESS_RULES_FACEINSIDEFRAME),
                        Localization.translation(TranslationKey.SELFIE_RULES_BEALONE),
                        Localization.translation(TranslationKey.SELFIE_RULES_GOODLIGHTNING),
                        Localization.translation(TranslationKey.SELFIE_RULES_LOOKSTRAIGHT)
                    ),
                    Localization.translation(TranslationKey.SELFIE_INTERACTIVE_FAILEDSELFIE)
                )
            }

            is SelfieErrorUiModel.SelfieRetry -> {
                showSelfieError(
                    Localization.translation(TranslationKey.SELFIE_INTERACTIVE_FAILEDSELFIE),
                    listOf(
                        Localization.translation(TranslationKey.LIVENESS_RULES_FACEINSIDEFRAME),
                        Localization.translation(TranslationKey.SELFIE_RULES_BEALONE),
                        Localization.translation(TranslationKey.SELFIE_RULES_GOODLIGHTNING)
                    ),
                    Localization.translation(TranslationKey.GLOBAL_SHARED_TRYAGAIN)
                )
            }

            is SelfieErrorUiModel.SelfieStartingInfo -> {
                showSelfieError(
                    Localization.translation(TranslationKey.LIVENESS_RULES_ASKEDPERFORMACTIONS),
                    listOf(
                        Localization.translation(TranslationKey.LIVENESS_RULES_FACEINSIDEFRAME),
                        Localization.translation(TranslationKey.SELFIE_RULES_BEALONE),
                        Localization.translation(TranslationKey.SELFIE_RULES_GOODLIGHTNING)
                    ),
                    Localization.translation(TranslationKey.GLOBAL_SHARED_OKGOTIT)
                )
            }
        }
    }

    //preview picture
    override fun showPreviewPicture(image: Bitmap) {
        // Rounds the preview's corners with a radius of 20f before display.
        val bitmap = ImageRoundedCorners.getRoundedCornerBitmap(image, 20f, context)
        binding.photoPreview.ivPreview.setImageBitmap(
           bitmap
        )
    }

    /**
     * Stops only an active recording, so extra calls do nothing.
     */
    override fun stopVideo() {
        if (binding.camera.isTakingVideo) binding.camera.stopVideo()
    }

    override fun takePicture() {
        // Takes a snapshot from the preview stream instead of a full sensor capture. The result
        // arrives at cameraListener.onPictureTaken.
        binding.camera.takePictureSnapshot()
    }

    override fun takeVideo() {
        // Recording starts only when none is running, so repeated calls do not start a second
        // video into the same file.
        if (!binding.camera.isTakingVideo) {
            binding.camera.takeVideoSnapshot(File(requireContext().filesDir, VIDEO_NAME))
        }
    }

    private fun setViews() {
    }
}
