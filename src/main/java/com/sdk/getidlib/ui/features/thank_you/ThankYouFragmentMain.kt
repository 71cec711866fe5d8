/*
 * Shows the closing screen of the SDK flow: a themed title, a subtitle and a continue button whose
 * tap asks the presenter to finish the SDK. The presenter comes lazily from the SDK's dependency
 * container. setup binds this view to it, starts it, then styles the inflated layout using the
 * shared theme and localization objects. Colors are theme strings turned into color ints by
 * ColorUtils.parse.
 */
package com.sdk.getidlib.ui.features.thank_you

import android.view.LayoutInflater
import android.view.ViewGroup

import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.ThemeInstance
import com.sdk.obvizo.app.common.objects.TranslationKey
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.databinding.FragmentThankYouMainBinding
import com.sdk.getidlib.presentation.features.thank_you.ThankYouContract
import com.sdk.getidlib.ui.global.BaseFragment
import com.sdk.getidlib.utils.ColorUtils
import com.sdk.getidlib.utils.createSolidButtonSelectorStateDrawable
import com.sdk.getidlib.utils.makeButtonSelector

abstract class ThankYouFragmentMain :
    BaseFragment<FragmentThankYouMainBinding, ThankYouContract.Presenter>(), ThankYouContract.View {

    /**
     * Resolved on first access, so GetIDSDK.di must be initialized by then, or the !! throws a
     * NullPointerException.
     */
    override val presenter: ThankYouContract.Presenter by lazy {
        (GetIDSDK.di!!.presentation.thankYou())
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentThankYouMainBinding =
        FragmentThankYouMainBinding::inflate

    override fun setup() {
        // The presenter gets this view before onStart, so it already holds it while starting.
        presenter.view = this
        presenter.onStart()
        setUi()
    }

    /**
     * Texts are assigned in setUi from Localization.
     */
    override fun setTranslation() {

    }

    private fun setUi() {
        changeToolbarContentColor(ThemeInstance.theme.primaryTextColor)

        // Needs rootLayout to have a background drawable, because it is tinted in place rather
        // than replaced.
        binding.rootLayout.background.setTint(ColorUtils.parse(ThemeInstance.theme.primaryBackgroundColor))

        binding.buttonContinue.setOnClickListener {
            presenter.finishSdk()
        }

        binding.pageTitleView.text = Localization.translation(TranslationKey.THANK_YOU_SCREEN_TITLE)
        binding.pageSubTitleView.text = Localization.translation(TranslationKey.THANK_YOU_SCREEN_SUBTITLE)
        binding.buttonContinue.text = Localization.translation(TranslationKey.THANK_YOU_SCREEN_CTA)

        binding.pageTitleView.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryTextColor))
        binding.pageSubTitleView.setTextColor(ColorUtils.parse(ThemeInstance.theme.secondaryTextColor))
        binding.buttonContinue.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryButtonTextColor))

        // Combines solid drawables in the theme's primary and hover button colors into one state
        // selector background.
        binding.buttonContinue.setBackgroundDrawable(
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
