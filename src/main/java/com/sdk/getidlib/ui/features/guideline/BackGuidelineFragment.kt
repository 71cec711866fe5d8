/*
 * Supplies the back-side guideline screen's content to the shared guideline fragment: a presenter
 * from the SDK's dependency container, four rule strings, an SVG file name and a title. The SVG
 * and the title both depend on the document composition that the presenter reports. A TOP_BOTTOM
 * document therefore shows the top-page image and header instead of the back-side ones.
 */
package com.sdk.getidlib.ui.features.guideline

import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.obvizo.app.common.objects.TranslationKey
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.presentation.features.guidelines.BaseGuidelineContract
import com.sdk.getidlib.presentation.features.photo_document.DocumentState

class BackGuidelineFragment : BaseGuidelineFragment() {
    /**
     * Created lazily on first access, which the base setup triggers when it reads presenter.isRTL;
     * the non-null assertion throws if GetIDSDK.di is null at that point.
     */
    override val presenter: BaseGuidelineContract.Presenter by lazy {
        GetIDSDK.di!!.presentation.backPhotoGuideline()
    }

    /**
     * Read from the presenter on every access, so a composition change shows up in the next getSvg
     * or getTitle call.
     */
    private val composition: DocumentState
        get() = presenter.composition

    override fun clickAgree() {
        presenter.clickAgree()
    }

    override fun getRules() = listOf(
        Localization.translation(TranslationKey.DOCUMENT_RULES_AVOIDGLARE),
        Localization.translation(TranslationKey.DOCUMENT_RULES_CORNERSVISIBLE),
        Localization.translation(TranslationKey.DOCUMENT_RULES_DONOTCOVERDATA),
        Localization.translation(TranslationKey.DOCUMENT_RULES_INFOCUS)
    )

    override fun getSvg(): String {
        // Any composition other than the three listed falls back to the ID-card back image, the
        // same as FRONT_BACK.
        return when (composition) {
            DocumentState.FRONT_BACK -> "id-card-back-mobile.svg"
            DocumentState.BOOKLET -> "booklet-back-mobile.svg"
            DocumentState.TOP_BOTTOM -> "passport-top-mobile.svg"
            else -> "id-card-back-mobile.svg"
        }
    }

    override fun getTitle(): String = when (composition) {
        DocumentState.FRONT_BACK, DocumentState.BOOKLET -> Localization.translation(TranslationKey.DOCUMENT_SHARED_BACKHEADER_MOBILE)
        DocumentState.TOP_BOTTOM -> Localization.translation(TranslationKey.DOCUMENT_SHARED_TOPPAGEHEADER_MOBILE)
        else -> Localization.translation(TranslationKey.DOCUMENT_SHARED_BACKHEADER_MOBILE)
    }
}
