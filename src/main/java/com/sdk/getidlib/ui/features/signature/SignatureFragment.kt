/*
 * Runs a signature-pad screen: it shows localized texts, captures the user's drawing and passes it
 * to a presenter, which can call back through the view contract. Each assignment to signatureState
 * goes through its setter, which redraws the border, guide text, idle animation and rotate hint.
 * The presenter gets this view before its onStart runs. Orientation is unlocked while resumed and
 * locked to portrait on pause, and any configuration change resets the visual state. The error
 * sheet's slide animations are loaded in onStart, so that sheet must not be shown before onStart.
 */
package com.sdk.getidlib.ui.features.signature

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import com.sdk.getidlib.R
import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.ThemeInstance
import com.sdk.obvizo.app.common.objects.TranslationKey
import com.sdk.getidlib.app.utils.hide
import com.sdk.getidlib.app.utils.show
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.databinding.FragmentSignatureBinding
import com.sdk.getidlib.app.utils.gone
import com.sdk.getidlib.helpers.visible
import com.sdk.getidlib.presentation.features.signature.SignatureContract
import com.sdk.getidlib.presentation.features.signature.SignatureUIState
import com.sdk.getidlib.ui.global.BaseFragment
import com.sdk.getidlib.ui.view.customViews.SignedListener
import com.sdk.getidlib.utils.ColorUtils

class SignatureFragment :
    BaseFragment<FragmentSignatureBinding, SignatureContract.Presenter>(),
    SignatureContract.View {

    /**
     * Both are lateinit and assigned in onStart, so showBottomSheetError called earlier would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var slideUpAnimation: Animation
    private lateinit var slideDownAnimation: Animation

    override var bindingInflater:
            (LayoutInflater, ViewGroup?, Boolean) -> FragmentSignatureBinding =
        { layoutInflater, viewGroup, root ->
            FragmentSignatureBinding.inflate(layoutInflater, viewGroup, root)
        }

    /**
     * Resolved on first access; the !! throws NullPointerException if GetIDSDK.di is still null at
     * that point.
     */
    override val presenter: SignatureContract.Presenter by lazy {
        GetIDSDK.di!!.presentation.signature()
    }

    /**
     * The value is stored before the view is redrawn, and every assignment redraws, even when the
     * same state is assigned again.
     */
    override var signatureState: SignatureUIState = SignatureUIState.Empty
        set(value) {
            field = value
            updateSignatureState(value)
        }

    override fun setTranslation() {
        binding.apply {
            // tvPageTitle and tvPageSubtitle are nullable bindings, so they may be absent from a
            // layout variant; the safe calls then skip them.
            tvPageTitle?.text = Localization.translation(TranslationKey.DOCUMENT_SIGNATURE_PAD_TITLE)
            val description = Localization
                .translation(TranslationKey.DOCUMENT_SIGNATURE_PAD_DESCRIPTION)
            // For a description of "Sign here, {fullName}" and a fullName of "Ana", the subtitle
            // reads "Sign here, Ana". Without the placeholder, the text stays as it is.
            val formattedText = description
                .replace("{fullName}", presenter.fullName)
            tvPageSubtitle?.text = formattedText
            btnLooksGood.text = Localization.translation(TranslationKey.DOCUMENT_SIGNATURE_PAD_NEXT)
            btnClear.text = Localization.translation(TranslationKey.DOCUMENT_SIGNATURE_PAD_CLEAR)
            signatureGeneralErrorBottomSheet.apply {
                tvSignatureErrorTitle.text = Localization
                    .translation(TranslationKey.DOCUMENT_SIGNATURE_PAD_WARNING_TITLE)
                tvInstruction1.text = Localization
                    .translation(TranslationKey.DOCUMENT_SIGNATURE_PAD_WARNING_INSTRUCTION_1)
                tvInstruction2.text = Localization
                    .translation(TranslationKey.DOCUMENT_SIGNATURE_PAD_WARNING_INSTRUCTION_2)
                signatureTryAgainButton.text = Localization
                    .translation(TranslationKey.GLOBAL_SHARED_TRYAGAIN)
            }
            tvSignatureGuide.text = Localization
                .translation(TranslationKey.DOCUMENT_SIGNATURE_PAD_YOUR_SIGNATURE)
        }
    }

    override fun setup() {
        // The view is attached first so the presenter can already reach it during onStart.
        presenter.view = this
        presenter.onStart()
        setDesign()
        setSignatureListeners()
    }

    private fun setDesign() = binding.apply {
        tvPageTitle?.let { it.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryTextColor)) }
        tvPageSubtitle?.let { it.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryTextColor)) }
    }

    private fun setSignatureListeners() = binding.apply {
        signaturePad.setOnSignedListener(object : SignedListener {
            override fun onSigning() {
                signatureState = SignatureUIState.SignInProgress
            }

            override fun onSigned() {
                // A signature running past the pad in portrait asks the user to rotate the device
                if (
                    signaturePad.getIsOutsideOfBounds() &&
                    this@SignatureFragment.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
                ) {
                    signatureState = SignatureUIState.RotateInfo
                } else {
                    presenter.onSignatureCreated(signaturePad.signatureData)
                }
            }

            override fun onClear() {
            }

            override fun onStartSigning() {
                // This hides the idle animation and rotate hint as soon as drawing begins, ahead
                // of any state change from onSigning.
                lavSignatureAnimation.gone()
                clRotateDevice?.gone()
            }
        })
        // Clearing is handled locally: the pad is wiped and the state reset, and the presenter is
        // not called.
        btnClear.setOnClickListener {
            signaturePad.clearView()
            signatureState = SignatureUIState.Empty
        }
        btnLooksGood.setOnClickListener {
            // The whole pad view is passed, not its data, so the presenter reads from it directly.
            presenter.handleSignatureSubmit(signaturePad)
        }
    }

    /**
     * The method calls itself directly, not through the setter, so the stored state is unchanged.
     * SignInProgress and RotateInfo first repaint the Empty branch to restore the border, guide
     * text and colour, then apply their own changes. For RotateInfo, Empty shows the animation, it
     * is then hidden, and the rotate hint is shown.
     */
    private fun updateSignatureState(value: SignatureUIState) {
        binding.apply {
            when (value) {
                SignatureUIState.SignInProgress -> {
                    updateSignatureState(SignatureUIState.Empty)
                    lavSignatureAnimation.gone()
                }

                SignatureUIState.Empty -> {
                    lavSignatureAnimation.visible()
                    clRotateDevice?.gone()
                    clSignatureContainer.setBackgroundResource(R.drawable.sdk_signature_borders)
                    tvSignatureGuide.visible()
                    ivSignatureGuideDivider.visible()
                    tvSignatureGuide.setTextColor(ContextCompat.getColor(requireContext(), R.color.ryanEditTextColor))
                    tvSignatureGuide.text =
                        Localization.translation(TranslationKey.DOCUMENT_SIGNATURE_PAD_YOUR_SIGNATURE)
                }

                // The same layout as Empty, but with a red border, the error colour and the
                // "required" text, and without the idle animation.
                SignatureUIState.EmptyWarning -> {
                    lavSignatureAnimation.gone()
                    clRotateDevice?.gone()
                    clSignatureContainer.setBackgroundResource(R.drawable.sdk_signature_borders_red)
                    tvSignatureGuide.visible()
                    ivSignatureGuideDivider.visible()
                    tvSignatureGuide.setTextColor(ContextCompat.getColor(requireContext(), R.color.ryanEditTextErrorColor))
                    tvSignatureGuide.text =
                        Localization.translation(TranslationKey.DOCUMENT_SIGNATURE_PAD_YOUR_SIGNATURE_REQUIRED)
                }

                SignatureUIState.SignComplete -> {
                    lavSignatureAnimation.gone()
                    clRotateDevice?.gone()
                    clSignatureContainer.setBackgroundResource(R.drawable.sdk_signature_borders_blue)
                    // The guide and its divider are removed entirely rather than hidden, leaving
                    // only the blue border around the signature.
                    tvSignatureGuide.gone()
                    ivSignatureGuideDivider.gone()
                }

                SignatureUIState.RotateInfo -> {
                    updateSignatureState(SignatureUIState.Empty)
                    lavSignatureAnimation.gone()
                    clRotateDevice?.visible()
                }
            }
        }
    }

    // Portrait is locked while away and rotation is free while the screen is shown
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onPause() {
        super.onPause()
        // When the fragment is detached, activity is null and the orientation is left as it is.
        val activity = activity ?: return
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only the visual state returns to Empty. The pad's strokes are not cleared here.
        signatureState = SignatureUIState.Empty
    }

    override fun onResume() {
        super.onResume()
        val activity = activity ?: return
        // UNSPECIFIED gives orientation back to the system while the screen is in front.
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    override fun onStart() {
        super.onStart()
        slideUpAnimation = AnimationUtils.loadAnimation(context, R.anim.sdk_slide_up)
        slideDownAnimation = AnimationUtils.loadAnimation(context, R.anim.sdk_slide_down)
    }

    override fun showBottomSheetError() {
        val binderData = binding.signatureGeneralErrorBottomSheet
        binding.shadowOverlay.show()
        binderData.root.show()
        // Orientation is read once when the sheet opens. The slide animations run only in
        // portrait, so in landscape the sheet appears and disappears without animation.
        val orientation = resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_PORTRAIT) binderData.root.startAnimation(slideUpAnimation)
        // Each call replaces the previous listener. Try again closes the sheet and overlay, wipes
        // the pad and resets the state to Empty.
        binderData.signatureTryAgainButton.setOnClickListener {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) binderData.root.startAnimation(slideDownAnimation)
            binderData.root.hide()
            binding.shadowOverlay.hide()
            binding.signaturePad.clearView()
            signatureState = SignatureUIState.Empty
        }
    }

}
