/*
 * Configures the guideline shown before the front side of a document, or before a single-sided
 * one, as the "front-or-single-guide" event name suggests. Agreeing hands control to the flow, so
 * the screen that follows depends on the flow order and not on this class.
 */
package com.sdk.getidlib.presentation.features.guidelines

import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.obvizo.app.common.objects.TranslationKey
import com.sdk.obvizo.model.data.repository.document_type.DocumentTypeRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository

class FrontPhotoGuidelinePresenter(
    documentTypeRepository: DocumentTypeRepository,
    setupRepository: SetupRepository)
    : BaseGuidelinePresenter(documentTypeRepository, setupRepository)
{

    override var flowScreen: String? = Screens.FrontGuideline.screenKey
    override var eventScreenName: String? = "front-or-single-guide"
    /**
     * Fixed at construction from the shared document-photo translation.
     */
    override var titleScreen: String = Localization.translation(TranslationKey.DOCUMENT_SHARED_DOCUMENTPHOTO)
    /**
     * Unlike the back and passport guidelines, no screen is named here; the flow picks the
     * destination.
     */
    override fun clickAgree() {
        navigateToNextFlowScreen()
    }
}
