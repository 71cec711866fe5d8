/*
 * Serves the action screen for the back side of a document. Taking a picture and uploading a photo
 * both go straight to the back photo screen and do not follow the flow list.
 */
package com.sdk.getidlib.presentation.features.document_action

import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.getidlib.model.data.repository.document_action.DocumentActionRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository

internal class BackDocumentActionPresenter(
    private val repository: DocumentActionRepository,
    private val setupRepository: SetupRepository,
) : DocumentActionPresenter(repository, setupRepository) {

    override var flowScreen: String? = Screens.BackDocumentAction.screenKey
    override var eventScreenName: String? = "back-document-action"

    override fun takePicture() {
        navigateTo(Screens.BackPhotoDocument)
    }

    /**
     * Upload opens the same back photo screen as takePicture. No library screen is inserted into
     * the flow here.
     */
    override fun uploadPhoto() {
        navigateTo(Screens.BackPhotoDocument)
    }
}
