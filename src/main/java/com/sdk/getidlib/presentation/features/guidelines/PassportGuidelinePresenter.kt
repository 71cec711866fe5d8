/*
 * Configures the passport guideline screen, reported under the "single-guide" event name. Agreeing
 * always goes to the front photo screen, whatever the flow order would give.
 */
package com.sdk.getidlib.presentation.features.guidelines

import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.obvizo.app.common.objects.TranslationKey
import com.sdk.obvizo.model.data.repository.document_type.DocumentTypeRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository

class PassportGuidelinePresenter(
    documentTypeRepository: DocumentTypeRepository,
    setupRepository: SetupRepository
) : BaseGuidelinePresenter(documentTypeRepository, setupRepository) {

    override var flowScreen: String? = Screens.PassportGuideline.screenKey
    override var eventScreenName: String? = "single-guide"
    /**
     * The title is the same shared document-photo text the other document guidelines use, resolved
     * once at construction.
     */
    override var titleScreen: String = Localization.translation(TranslationKey.DOCUMENT_SHARED_DOCUMENTPHOTO)
    override fun clickAgree() {
        // The passport is captured through the front-photo screen, so no back-side step comes from
        // this presenter.
        navigateTo(Screens.FrontPhotoDocument)
    }
}
