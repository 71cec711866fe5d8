/*
 * Supplies the passport guideline screen's content to the shared guideline fragment: a presenter
 * for the passport guideline, four rules, one fixed SVG and a single-page header. The rules are
 * the same as the back screen's and in the same order. Nothing here depends on document
 * composition.
 */
package com.sdk.getidlib.ui.features.guideline

import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.obvizo.app.common.objects.TranslationKey
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.presentation.features.guidelines.BaseGuidelineContract

class PassportGuidelineFragment : BaseGuidelineFragment() {

    /**
     * Throws on first access if GetIDSDK.di is null.
     */
    override val presenter: BaseGuidelineContract.Presenter by lazy {
        GetIDSDK.di!!.presentation.passportGuideline()
    }

    override fun clickAgree() {
        presenter.clickAgree()
    }

    override fun getRules(): List<String> {
        return listOf(
            Localization.translation(TranslationKey.DOCUMENT_RULES_AVOIDGLARE),
            Localization.translation(TranslationKey.DOCUMENT_RULES_CORNERSVISIBLE),
            Localization.translation(TranslationKey.DOCUMENT_RULES_DONOTCOVERDATA),
            Localization.translation(TranslationKey.DOCUMENT_RULES_INFOCUS)
        )
    }

    override fun getSvg(): String {
        return "passport-mobile.svg"
    }

    override fun getTitle(): String =
        Localization.translation(TranslationKey.DOCUMENT_SHARED_SINGLEHEADER_MOBILE)
}
