/*
 * Shows the data-processing consent screen: a title, a description, a consent statement with
 * tappable terms-of-use and privacy-policy phrases, a checkbox and an agree button. setup wires
 * the click listeners, attaches this fragment to the presenter and starts it, then sets layout
 * direction and theme colors. Taps go to the presenter. The ConsentContract.View methods let the
 * presenter swap the checkbox icon and enable, tint and recolor the agree button by checked state.
 * All colors come from ThemeInstance.theme and all texts from Localization.
 */
package com.sdk.getidlib.ui.features.consent

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import com.sdk.getidlib.R
import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.ThemeInstance
import com.sdk.obvizo.app.common.objects.TranslationKey
import com.sdk.getidlib.app.utils.ColorTransparentUtils
import com.sdk.getidlib.app.utils.addTint
import com.sdk.getidlib.app.utils.setVisibility
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.databinding.FragmentDataProcessingConsentBinding
import com.sdk.getidlib.presentation.features.consent.ConsentContract
import com.sdk.getidlib.ui.global.BaseFragment
import com.sdk.getidlib.utils.ColorUtils
import java.util.Locale

@StabilityInferred(parameters = 0)
class ConsentFragment : BaseFragment<FragmentDataProcessingConsentBinding, ConsentContract.Presenter>(), ConsentContract.View {

    /**
     * Created on first access from the SDK's dependency container; GetIDSDK.di must be non-null by
     * then, or the !! throws a NullPointerException.
     */
    override val presenter: ConsentContract.Presenter by lazy { GetIDSDK.di!!.presentation.contract() }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDataProcessingConsentBinding =
        FragmentDataProcessingConsentBinding::inflate

    private fun changeAcceptBackground(isChecked: Boolean) {
        // The checked state uses the full gradient and the unchecked state uses the alpha variant;
        // the same flag also goes to addTint along with the primary button background color.
        val drawable = if (isChecked) R.drawable.ic_btn_main_gradient else R.drawable.ic_btn_main_gradient_alpha
        val shape = AppCompatResources.getDrawable(requireContext(), drawable)
        shape.addTint(
            ColorUtils.getHex(
                ThemeInstance.theme.primaryButtonBackgroundColor
            ),
            isChecked
        )

        binding.btnAgree.background = shape
    }

    /**
     * Builds a span that runs action on tap; with a null action the tap does nothing.
     */
    private fun initClickableSpan(action: (() -> Unit)? = null) = object : ClickableSpan() {
        override fun onClick(widget: View) {
            action?.invoke()
        }
    }

    private fun lookForAnEntry(strText: String, textLinks: Array<String>, clickableSpans: Array<ClickableSpan>): SpannableString {
        val spannableString = SpannableString(strText)
        for (index in textLinks.indices) {
            val clickableSpan = clickableSpans[index]
            val link = textLinks[index]
            val startIndexOfLink = strText.lowercase(Locale.ROOT).indexOf(link.lowercase(Locale.ROOT))
            if (startIndexOfLink >= 0) {
                spannableString.setSpan(
                    clickableSpan,
                    startIndexOfLink,
                    startIndexOfLink + link.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        return spannableString
    }

    private fun makeLinks(text: String, textLinks: Array<String>, clickableSpans: Array<ClickableSpan>) {
        val spannableString = lookForAnEntry(text, textLinks, clickableSpans)
        setSpannableText(spannableString)
    }

    private fun setBtnAcceptTextColor(isChecked: Boolean) {
        // The checked state uses the theme text color as is; the unchecked state passes its hex
        // form through transparentColor60.
        val buttonTextColor = if (isChecked) {
            ColorUtils.parse(ThemeInstance.theme.primaryButtonTextColor)
        } else {
            ColorTransparentUtils.transparentColor60(ColorUtils.getHex(ThemeInstance.theme.primaryButtonTextColor))
        }
        // Applied only while the fragment is attached to a context.
        context?.let { binding.btnAgree.setTextColor(buttonTextColor) }
    }

    private fun setDesign() {
        with(binding) {
            consentBackground.setBackgroundColor(ColorUtils.parse(ThemeInstance.theme.primaryBackgroundColor))
            tvScreen.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryTextColor))
            tvShortDescription.setTextColor(ColorUtils.parse(ThemeInstance.theme.secondaryTextColor))
            tvConsent.setTextColor(ColorUtils.parse(ThemeInstance.theme.secondaryTextColor))
        }
    }

    private fun setSpannableText(spannableString: SpannableString): AppCompatTextView =
        binding.tvConsent.apply {
            // LinkMovementMethod is what lets a ClickableSpan receive taps; without it the phrases
            // render but do nothing.
            movementMethod = LinkMovementMethod.getInstance()
            setText(spannableString, TextView.BufferType.SPANNABLE)
        }

    private fun setViews() {
        with(binding) {
            btnAgree.setOnClickListener { presenter.onClickAgree() }
            ivConsent.setOnClickListener { presenter.changeConsentState() }
            ivConsentCheckMark.setOnClickListener { presenter.changeConsentState() }
        }
    }

    private fun setupClickableTextView() {
        // Span order must match textLinks order below: the first span handles terms of use and the
        // second the privacy policy.
        val clickableText1 = initClickableSpan { presenter.onClickTermsOfUse() }
        val clickableText2 = initClickableSpan { presenter.onClickPrivacyPolicy() }
        val consentStatement = Localization.translation(TranslationKey.CONSENT__CONSENTSTATEMENT)
        val textLinks = arrayOf(
            Localization.translation(TranslationKey.CONSENT__TERMSOFUSE),
            Localization.translation(TranslationKey.CONSENT__PRIVACYPOLICY)
        )
        makeLinks(consentStatement, textLinks, arrayOf(clickableText1, clickableText2))
    }

    // region ==================== View Interface Implementation ====================
    override fun changeAcceptButtonState(isChecked: Boolean) {
        changeAcceptBackground(isChecked)
        setBtnAcceptTextColor(isChecked)
        // A disabled button takes no clicks, so presenter.onClickAgree can fire only while the box
        // is checked.
        binding.btnAgree.isEnabled = isChecked
    }

    override fun changeConsentStateIcon(isChecked: Boolean) {
        val drawable = if (isChecked) R.drawable.ic_cb_main_active else R.drawable.ic_cb_main_inactive
        val shape = AppCompatResources.getDrawable(requireContext(), drawable)
        shape.addTint(ColorUtils.getHex(ThemeInstance.theme.primaryButtonBackgroundColor), isChecked)

        with(binding) {
            ivConsent.setImageDrawable(shape)
            // The check-mark view follows the same flag, and tapping either view asks the
            // presenter to change the state.
            ivConsentCheckMark.setVisibility(isChecked)
        }
    }

    override fun setAgreeButtonTitle(title: String) {
        binding.btnAgree.text = title
    }

    override fun setTranslation() {
        with(binding) {
            tvScreen.text = Localization.translation(TranslationKey.CONSENT__TITLE)
            tvShortDescription.text = Localization.translation(TranslationKey.CONSENT__DETAILS)
            // Set as plain text first, then replaced with the spanned version by
            // setupClickableTextView below.
            tvConsent.text = Localization.translation(TranslationKey.CONSENT__CONSENTSTATEMENT)
        }

        setupClickableTextView()
    }

    override fun setup() {
        setLogoImageView(binding.ivPoweredby)
        setViews()
        presenter.run {
            // The view is assigned before onStart, so this screen is already attached when the
            // presenter starts.
            this.view = this@ConsentFragment
            onStart()
        }

        // Set on consentBackground, whose children inherit the direction unless they set their
        // own.
        if (presenter.isRTL()) {
            binding.consentBackground.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            binding.consentBackground.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
        setDesign()
    }
}
