/*
 * Builds a guideline screen that its subclasses fill in with rules, a title and an agree action.
 * This class binds them to the selfie-guideline layout, themes the button and the title, and
 * connects the presenter. Setup wires the views first, then attaches this view to the presenter
 * and starts it, and applies the theme colours last.
 */
package com.sdk.getidlib.ui.features.guideline

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.ThemeInstance
import com.sdk.obvizo.app.common.objects.TranslationKey
import com.sdk.getidlib.databinding.FragmentSelfieGuidelineBinding
import com.sdk.getidlib.presentation.features.guidelines.BaseGuidelineContract
import com.sdk.getidlib.ui.global.BaseFragment
import com.sdk.getidlib.utils.ColorUtils

abstract class BaseGuidelineFragment : BaseFragment<FragmentSelfieGuidelineBinding, BaseGuidelineContract.Presenter>(), BaseGuidelineContract.View {


    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSelfieGuidelineBinding
        get() = FragmentSelfieGuidelineBinding::inflate

    abstract fun getRules(): List<String>
    abstract fun getSvg(): String
    abstract fun getTitle(): String
    abstract fun clickAgree()

    /**
     * Order matters here: setViews runs before presenter.view is assigned, so the rules adapter
     * reads presenter.isRTL before the presenter has a view reference, and onStart runs only once
     * that reference is set.
     */
    override fun setup() {
        setLogoImageView(binding.ivPoweredby)
        setViews()
        presenter.view = this
        presenter.onStart()
        setDesign()
    }

    /**
     * Left empty, because the button and title texts are assigned in setViews instead.
     */
    override fun setTranslation() {
    }

    private fun setDesign() {
        binding.btnChooseDocument.background.setTint(
            ColorUtils.parse(ThemeInstance.theme.primaryButtonBackgroundColor)
        )
        binding.btnChooseDocument.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryButtonTextColor))
        binding.tvGuidelineTitle.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryTextColor))
    }

    private fun setViews() {
        binding.rulesList.layoutManager = LinearLayoutManager(requireContext())

        // The rules list is read once, here, and handed to the adapter. A different getRules
        // result appears only after setup runs again.
        binding.rulesList.adapter =
            GuidelineRulesAdapter(getRules(), requireActivity(), presenter.isRTL)

        binding.btnChooseDocument.setOnClickListener {
            clickAgree()
        }

        binding.btnChooseDocument.text =
            Localization.translation(TranslationKey.GLOBAL_SHARED_OKGOTIT)

        binding.tvGuidelineTitle.text = getTitle()
    }
}
