/*
 * Supplies the front-side guideline screen's content to the shared guideline fragment: a presenter
 * for the front photo guideline, four rule strings, an SVG file name and a title. Unlike the back
 * variant, it switches on the presenter's defaultComposition rather than composition. A TOP_BOTTOM
 * document therefore shows the passport image and the bottom-page header.
 */
package com.sdk.getidlib.ui.features.guideline

import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.obvizo.app.common.objects.TranslationKey
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.presentation.features.guidelines.BaseGuidelineContract
import com.sdk.getidlib.presentation.features.photo_document.DocumentState

class FrontGuidelineFragment : BaseGuidelineFragment() {
    /**
     * Created lazily from GetIDSDK.di on first use; the non-null assertion throws if di is null at
     * that moment.
     */
    override val presenter: BaseGuidelineContract.Presenter by lazy {
        GetIDSDK.di!!.presentation.frontPhotoGuideline()
    }

    private val composition: DocumentState
        get() = presenter.defaultComposition

    override fun clickAgree() {
        presenter.clickAgree()
    }

    override fun getRules(): List<String> {

        // These are the same four rules as the back screen, but the in-focus rule comes first.
        return listOf(
            Localization.translation(TranslationKey.DOCUMENT_RULES_INFOCUS),
            Localization.translation(TranslationKey.DOCUMENT_RULES_AVOIDGLARE),
            Localization.translation(TranslationKey.DOCUMENT_RULES_CORNERSVISIBLE),
            Localization.translation(TranslationKey.DOCUMENT_RULES_DONOTCOVERDATA)
        )
    }

    override fun getSvg(): String{
        return when (composition) {
            DocumentState.FRONT_BACK -> "id-card-front-mobile.svg"
            DocumentState.BOOKLET -> "booklet-front-mobile.svg"
            DocumentState.TOP_BOTTOM -> "passport-mobile.svg"
            else -> "id-card-front-mobile.svg"
        }
    }


    override fun getTitle(): String = when (composition) {
        DocumentState.FRONT_BACK, DocumentState.BOOKLET -> Localization.translation(TranslationKey.DOCUMENT_SHARED_FRONTHEADER_MOBILE)
        DocumentState.TOP_BOTTOM -> Localization.translation(TranslationKey.DOCUMENT_SHARED_BOTTOMPAGEHEADER_MOBILE)
        else -> Localization.translation(TranslationKey.DOCUMENT_SHARED_FRONTHEADER_MOBILE)
    }
}
