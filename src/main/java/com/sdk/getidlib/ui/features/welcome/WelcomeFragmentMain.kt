/*
 * Shows the welcome screen: setup binds the presenter and starts it, then styles the screen from
 * the current theme and localized texts. The presenter pushes a list of screen keys through
 * setItemsList, which maps them to welcome items and adds one card per item to the container. The
 * start button hands control back to the presenter through next.
 */
package com.sdk.getidlib.ui.features.welcome

import android.view.LayoutInflater
import android.view.ViewGroup
import com.sdk.getidlib.R
import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.getidlib.app.common.objects.ThemeInstance
import com.sdk.obvizo.app.common.objects.TranslationKey
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.databinding.FragmentWelcomeMainBinding
import com.sdk.getidlib.model.app.welcome.WelcomeItem
import com.sdk.getidlib.presentation.features.welcome.WelcomeContract
import com.sdk.getidlib.ui.global.BaseFragment
import com.sdk.getidlib.utils.ColorUtils
import com.sdk.getidlib.utils.createSolidButtonSelectorStateDrawable
import com.sdk.getidlib.utils.makeButtonSelector

open class WelcomeFragmentMain : BaseFragment<FragmentWelcomeMainBinding, WelcomeContract.Presenter>(), WelcomeContract.View {
    /**
     * Built on first access; GetIDSDK.di must already be set then, or the non-null assertion
     * throws.
     */
    override val presenter by lazy {
        GetIDSDK.di!!.presentation.welcome()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWelcomeMainBinding =
        FragmentWelcomeMainBinding::inflate

    override fun setTranslation() {

    }

    private fun setUi() {
        changeToolbarContentColor(ThemeInstance.theme.primaryTextColor)
        // Requires the root layout to have a background drawable; it is tinted in place, not
        // replaced.
        binding.rootLayout.background.setTint(ColorUtils.parse(ThemeInstance.theme.primaryBackgroundColor))
        binding.buttonGetStarted.setOnClickListener { presenter.next() }
        binding.pageTitleView.text = Localization.translation(TranslationKey.V4_WELCOME_SCREEN_TITLE)
        binding.buttonGetStarted.text = Localization.translation(TranslationKey.V4_WELCOME_SCREEN_CTA)
        // Theme styling for the title and the button
        binding.pageTitleView.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryTextColor))
        binding.buttonGetStarted.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryButtonTextColor))
        // The default and selected states take the normal and hover background colors from the
        // theme.
        binding.buttonGetStarted.setBackgroundDrawable(makeButtonSelector(
            defaultState = createSolidButtonSelectorStateDrawable(
                color = ColorUtils.parse(ThemeInstance.theme.primaryButtonBackgroundColor),
                resources = resources
            ),
            selectedState = createSolidButtonSelectorStateDrawable(
                color = ColorUtils.parse(ThemeInstance.theme.primaryButtonHoverBackgroundColor),
                resources = resources
            )
        ))
    }

    /**
     * Maps the receiver's screen keys to cards: the document-scan card is always first; one selfie
     * card follows if Selfie or LivenessCheck is present, even if both are; a signature card comes
     * last if Signature is present. Other keys are ignored. An empty list gives just the scan
     * card; a list with Selfie and Signature keys gives three cards.
     */
    private fun List<String>.toWelcomeItems(): List<WelcomeItem> {
        val welcomeItems = mutableListOf<WelcomeItem>()
        WelcomeItem(
            title = Localization.translation(TranslationKey.WELCOME_SCAN_DOCUMENT_TITLE),
            description = Localization.translation(TranslationKey.WELCOME_SCAN_DOCUMENT_SUBTITLE),
            icon = R.drawable.ic_welcome_scan_document
        ).also {
            welcomeItems.add(it)
        }
        if (this.contains(Screens.Selfie.screenKey) || this.contains(Screens.LivenessCheck.screenKey)) {
            WelcomeItem(
                title = Localization.translation(TranslationKey.WELCOME_SELFIE_CAMERA_TITLE),
                description = Localization.translation(TranslationKey.WELCOME_SELFIE_CAMERA_SUBTITLE),
                icon = R.drawable.ic_welcome_selfie
            ).also {
                welcomeItems.add(it)
            }
        }
        if (this.contains(Screens.Signature.screenKey)) {
            WelcomeItem(
                title = Localization.translation(TranslationKey.WELCOME_SIGNATURE_TITLE),
                description = Localization.translation(TranslationKey.WELCOME_SIGNATURE_SUBTITLE),
                icon = R.drawable.ic_welcome_signature
            ).also {
                welcomeItems.add(it)
            }
        }
        return welcomeItems
    }

    /**
     * Cards are appended to whatever the container already holds; nothing is removed first, so a
     * second call adds another set.
     */
    override fun setItemsList(items: List<String>) {
        items.toWelcomeItems().forEach { welcomeItem ->
            binding.welcomeCardContainer.addView(WelcomeCardViewMain(requireContext()).apply {
                setData(
                    title = welcomeItem.title,
                    description = welcomeItem.description,
                    icon = welcomeItem.icon
                )
            })
        }
    }

    override fun setup() {
        // The view is assigned before onStart, so View calls the presenter makes during onStart
        // reach this fragment.
        presenter.run {
            this.view = this@WelcomeFragmentMain
            onStart()
        }
        setUi()
    }
}
