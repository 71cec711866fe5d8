/*
 * Configures the guideline screen that comes before the back photo of a document. It reports the
 * BackGuideline screen key and the "back-guide" event name and titles itself with the shared
 * document-photo text. Agreeing jumps straight to the back-photo screen and does not follow the
 * flow order.
 */
package com.sdk.getidlib.presentation.features.guidelines

import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.obvizo.app.common.objects.TranslationKey
import com.sdk.obvizo.model.data.repository.document_type.DocumentTypeRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository

class BackPhotoGuidelinePresenter(
    documentTypeRepository: DocumentTypeRepository,
    setupRepository: SetupRepository
) : BaseGuidelinePresenter(documentTypeRepository, setupRepository) {

    override var flowScreen: String? = Screens.BackGuideline.screenKey
    override var eventScreenName: String? = "back-guide"
    /**
     * The translation is looked up once, when the presenter is constructed, so a language change
     * afterwards does not update this title.
     */
    override var titleScreen: String = Localization.translation(TranslationKey.DOCUMENT_SHARED_DOCUMENTPHOTO)
    /**
     * The target is a fixed screen, unlike the front and selfie guidelines, which ask for the next
     * screen in the flow.
     */
    override fun clickAgree() {
        navigateTo(Screens.BackPhotoDocument)
    }
}
