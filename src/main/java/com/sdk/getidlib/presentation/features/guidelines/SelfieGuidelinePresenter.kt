/*
 * Configures the guideline shown before the selfie, using the SelfieGuideline screen key and the
 * "selfie-guide" event name. Agreeing moves to whatever screen comes next in the flow.
 */
package com.sdk.getidlib.presentation.features.guidelines

import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.obvizo.app.common.objects.TranslationKey
import com.sdk.obvizo.model.data.repository.document_type.DocumentTypeRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository

class SelfieGuidelinePresenter(documentTypeRepository: DocumentTypeRepository,
                               setupRepository: SetupRepository
) : BaseGuidelinePresenter(documentTypeRepository, setupRepository) {

    override var flowScreen: String? = Screens.SelfieGuideline.screenKey
    override var eventScreenName: String? = "selfie-guide"
    /**
     * Unlike the document guidelines, the title comes from the selfie header translation, and it
     * is resolved once at construction.
     */
    override var titleScreen: String = Localization.translation(TranslationKey.SELFIE_SHARED_HEADER)

    /**
     * The next step is left to the flow order, as in the front guideline.
     */
    override fun clickAgree() {
        navigateToNextFlowScreen()
    }
}
