/*
 * Supplies the selfie-specific content for the shared guideline screen: four translated rules, an
 * SVG asset name and a translated header. The agree click is forwarded to a presenter that is
 * created lazily from the SDK's dependency container.
 */
package com.sdk.getidlib.ui.features.guideline

import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.obvizo.app.common.objects.TranslationKey
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.presentation.features.guidelines.BaseGuidelineContract

class SelfieGuidelineFragment : BaseGuidelineFragment() {

    override val presenter: BaseGuidelineContract.Presenter by lazy {
        // The `!!` throws if `GetIDSDK.di` is still null when the presenter is first read, so the
        // SDK must be initialised before this screen runs.
        GetIDSDK.di!!.presentation.selfieGuideline()
    }

    override fun getRules(): List<String> = listOf(
            Localization.translation(TranslationKey.SELFIE_RULES_AVOIDCOUNTERLIGHT),
            Localization.translation(TranslationKey.SELFIE_RULES_BEALONE),
            Localization.translation(TranslationKey.SELFIE_RULES_GOODLIGHTNING),
            Localization.translation(TranslationKey.SELFIE_RULES_LOOKSTRAIGHT)
        )

    override fun getSvg(): String = "selfie-mobile.svg"

    override fun getTitle(): String = Localization.translation(TranslationKey.SELFIE_SHARED_HEADER)

    override fun clickAgree() = presenter.clickAgree()

}
