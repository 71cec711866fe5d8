/*
 * Drives the screen where the user chooses whether a document image comes from the gallery or the
 * camera. On setup the fragment registers itself as the presenter's view and starts the presenter.
 * It then binds the two click targets to presenter calls and applies colors from the current
 * theme. The three texts come from Localization keys in setTranslation.
 */
package com.sdk.getidlib.ui.features.document_type

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import com.sdk.getidlib.R
import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.ThemeInstance
import com.sdk.obvizo.app.common.objects.TranslationKey
import com.sdk.getidlib.app.utils.ColorTransparentUtils
import com.sdk.getidlib.app.utils.addTint
import com.sdk.getidlib.app.utils.setTextColor
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.databinding.FragmentPickDocumentImageBinding
import com.sdk.getidlib.presentation.features.document_type.PickDocumentImageContract
import com.sdk.getidlib.ui.global.BaseFragment
import com.sdk.getidlib.utils.ColorUtils

class PickDocumentImageFragment: BaseFragment<FragmentPickDocumentImageBinding, PickDocumentImageContract.Presenter>(), PickDocumentImageContract.View {

    /**
     * Resolved on first access from the SDK's dependency container; the !! requires GetIDSDK.di to
     * be set by then, otherwise a NullPointerException is thrown.
     */
    override val presenter by lazy { GetIDSDK.di!!.presentation.pickDocumentImage() }
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPickDocumentImageBinding =
        FragmentPickDocumentImageBinding::inflate

    override fun setTranslation() {
        binding.tvPickDocumentImageDescription.text = Localization.translation(TranslationKey.DOCUMENT_SOURCECHOICE_DESCRIPTION)
        binding.tvPickDocumentFromGallery.text = Localization.translation(TranslationKey.DOCUMENT_SOURCECHOICE_GALLERYOPTION_MOBILE)
        binding.btnPickDocumentFromCamera.text = Localization.translation(TranslationKey.GLOBAL_SHARED_MAKEPHOTO)
    }

    override fun setup() {
        binding.ivPoweredby.let(this::setLogoImageView)
        presenter.apply {
            // The view is assigned before onStart, so anything the presenter does while starting
            // can already reach this fragment.
            this.view = this@PickDocumentImageFragment
            onStart()
        }
        setViews()
        setDesign()
    }

    private fun setViews() {
        with(binding) {
            // Both listeners only forward to the presenter, which decides what happens next.
            tvPickDocumentFromGallery.setOnClickListener { presenter.showDocumentImageLibrary() }
            btnPickDocumentFromCamera.setOnClickListener { presenter.showDocumentImageCamera() }
        }

    }

    /**
     * Colors are read from ThemeInstance.theme once, when setup runs; a later theme change shows
     * here only if setDesign runs again.
     */
    private fun setDesign() {
        with(binding) {
            tvPickDocumentImageDescription.setTextColor(ColorUtils.getHex(ThemeInstance.theme.secondaryTextColor))
            pickDocumentImageContainer.background.setTint(ColorUtils.parse(ThemeInstance.theme.primaryBackgroundColor))

            // SRC_IN keeps the icon's shape but paints it in the given color, the primary button
            // background passed through transparentColor80.
            ivPassportStatus.setColorFilter(
                ColorTransparentUtils.transparentColor80(ColorUtils.getHex(ThemeInstance.theme.primaryButtonBackgroundColor)),
                PorterDuff.Mode.SRC_IN
            )

            tvPickDocumentFromGallery.setTextColor(ColorUtils.parse(ThemeInstance.theme.secondaryButtonTextColor))
            btnPickDocumentFromCamera.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryButtonTextColor))
        }
        changeAcceptBackground()
        changeSecondaryBackground()
    }

    /**
     * Both buttons load the same gradient resource and differ only in the color given to addTint:
     * primary for the camera button, secondary for the gallery option.
     */
    private fun changeAcceptBackground() {
        val gradientDrawable = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_btn_main_gradient).apply {
            addTint(ColorUtils.getHex(ThemeInstance.theme.primaryButtonBackgroundColor), isChecked = true)
        }
        binding.btnPickDocumentFromCamera.background = gradientDrawable
    }

    private fun changeSecondaryBackground() {
        val gradientDrawable = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_btn_main_gradient).apply {
            addTint(ColorUtils.getHex(ThemeInstance.theme.secondaryButtonBackgroundColor), isChecked = true)
        }
        binding.tvPickDocumentFromGallery.background = gradientDrawable
    }
}
