/*
 * Shows a "sending data" progress panel and, when the presenter asks, swaps it for an error panel
 * with cancel and try-again buttons. `setup` binds the presenter to this view and starts it, then
 * wires the button clicks and applies theme colours. Texts come from Localization in
 * `setTranslation`. The presenter drives which panel is visible through `showProgressView` and
 * `showErrorView`.
 */
package com.sdk.getidlib.ui.features.loading

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.sdk.getidlib.R
import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.ThemeInstance
import com.sdk.obvizo.app.common.objects.TranslationKey
import com.sdk.getidlib.app.utils.ColorTransparentUtils
import com.sdk.getidlib.app.utils.addTint
import com.sdk.getidlib.app.utils.gone
import com.sdk.getidlib.app.utils.show
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.databinding.FragmentLoadingBinding
import com.sdk.getidlib.presentation.features.loading.LoadingContract
import com.sdk.getidlib.ui.global.BaseFragment
import com.sdk.getidlib.utils.ColorUtils

class LoadingFragment : BaseFragment<FragmentLoadingBinding, LoadingContract.Presenter>(),
                        LoadingContract.View {

    companion object {
        /**
         * Number of discrete steps the progress icon jumps through in each one-second animation
         * cycle.
         */
        const val ANIM_FRAME_COUNT = 20
    }

    /**
     * Loads a fresh gradient drawable on every call, tints it with the theme's primary button
     * colour and installs it as the try-again button background.
     */
    private fun changeAcceptBackground() {
        val tintedDrawable =
            AppCompatResources.getDrawable(requireContext(), R.drawable.ic_btn_main_gradient)
        tintedDrawable.addTint(ColorUtils.getHex(ThemeInstance.theme.primaryButtonBackgroundColor), true
        )
        binding.loadingError.btnTryAgain.background = tintedDrawable
    }

    /**
     * Declared as a getter, so each read loads and configures a new Animation instance instead of
     * reusing one.
     */
    private val loadAnimation: Animation
        get() {
            val loadAnimation = AnimationUtils.loadAnimation(context, R.anim.progress_anim)
            loadAnimation.duration = 1000
            // Quantizes the progress so the animation advances in ANIM_FRAME_COUNT discrete steps
            loadAnimation.interpolator = Interpolator { progress ->
                val currentAnimationFrame =
                    Math.floor((progress * ANIM_FRAME_COUNT).toDouble()).toFloat()
                currentAnimationFrame / ANIM_FRAME_COUNT.toFloat()
            }
            return loadAnimation
        }

    /**
     * Starts the stepped spinner and forwards both error-panel buttons to the presenter.
     */
    private fun initView() {
        binding.apply {
            sendingData.ivAnim.startAnimation(loadAnimation)
            loadingError.btnCancel.setOnClickListener { presenter.onClickCancel() }
            loadingError.btnTryAgain.setOnClickListener { presenter.onClickTryAgain() }
        }

    }

    /**
     * Colours every visible element from ThemeInstance.theme, passing hex strings through
     * ColorTransparentUtils to get translucent variants.
     */
    private fun setDesign() {

        binding.apply {
            // The container's background is parsed with ColorUtils.parse, unlike the other
            // colours, which go through getHex and a transparency helper.
            loadingContainer.background.setTint(ColorUtils.parse(ThemeInstance.theme.primaryBackgroundColor))

            sendingData.ivAnim.setColorFilter(
                ColorTransparentUtils.transparentColor80(ColorUtils.getHex(ThemeInstance.theme.primaryButtonBackgroundColor)),
                PorterDuff.Mode.SRC_IN
            )
            sendingData.tvSending.setTextColor(
                ColorTransparentUtils.transparentColor70(ColorUtils.getHex(ThemeInstance.theme.primaryTextColor))
            )

            // The cancel button may have no background, so the colour filter is applied only when
            // a drawable exists.
            val cancelButtonDrawable = loadingError.btnCancel.background
            cancelButtonDrawable?.colorFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ColorTransparentUtils.transparentColor80(ColorUtils.getHex(ThemeInstance.theme.primaryButtonBackgroundColor)),
                    BlendModeCompat.SRC_IN
                )

            loadingError.tvError.setTextColor(
                ColorTransparentUtils.transparentColor90(ColorUtils.getHex(ThemeInstance.theme.primaryTextColor))
            )
            loadingError.tvErrorDescription.setTextColor(
                ColorTransparentUtils.transparentColor70(ColorUtils.getHex(ThemeInstance.theme.secondaryTextColor))
            )

            loadingError.btnCancel.setTextColor(
                ColorTransparentUtils.transparentColor90(ColorUtils.getHex(ThemeInstance.theme.secondaryButtonTextColor))
            )
            // The try-again button is styled separately, because it gets a newly loaded gradient
            // drawable rather than a filter on its existing background.
            changeAcceptBackground()
        }


    }

    override fun setTranslation() {
        binding.apply {
            sendingData.tvSending.text =
                Localization.translation(TranslationKey.SUBMISSION__SENDINGDATA)
            loadingError.tvError.text =
                Localization.translation(TranslationKey.ERRORS_VERIFYDATA_TITLE)
            loadingError.tvErrorDescription.text =
                Localization.translation(TranslationKey.ERRORS_VERIFYDATA_DESCRIPTION)
            loadingError.btnCancel.text =
                Localization.translation(TranslationKey.GLOBAL_SHARED_CANCEL)
            loadingError.btnTryAgain.text =
                Localization.translation(TranslationKey.GLOBAL_SHARED_TRYAGAIN)
        }
    }

    /**
     * Does nothing on a back press.
     */
    override fun onBackPressed() = Unit

    /**
     * Resolved lazily on first use; the `!!` throws if the SDK container has not been set up.
     */
    override val presenter: LoadingContract.Presenter by lazy {
        GetIDSDK.di!!.presentation.loading()
    }
    override val bindingInflater: (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) -> FragmentLoadingBinding = FragmentLoadingBinding::inflate

    /**
     * The presenter receives this view before `onStart`, so any panel switch it triggers during
     * start-up can reach the fragment.
     */
    override fun setup() {
        presenter.apply {
            this.view = this@LoadingFragment
            onStart()
        }
        initView()
        setDesign()
    }

    /**
     * Hides the progress panel and shows the error panel; the two panels are never shown together.
     */
    override fun showErrorView() {
        binding.apply {
            sendingData.clSending.gone()
            loadingError.clLoadingError.show()
        }
    }

    /**
     * The reverse of `showErrorView`: it restores the progress panel, for example after try again.
     */
    override fun showProgressView() {
        binding.apply {
            sendingData.clSending.show()
            loadingError.clLoadingError.gone()
        }
    }
}
