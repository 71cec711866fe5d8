/*
 * Serves the action screen for the front side of a document. Taking a picture follows the flow
 * list as it stands. Uploading first inserts the library photo screen at the next flow position,
 * so navigation goes there.
 */
package com.sdk.getidlib.presentation.features.document_action

import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.getidlib.model.data.repository.document_action.DocumentActionRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository

internal class FrontDocumentActionPresenter(
    private val repository: DocumentActionRepository,
    private val setupRepository: SetupRepository,
) : DocumentActionPresenter(repository, setupRepository) {

    override var flowScreen: String? = Screens.FrontDocumentAction.screenKey
    override var eventScreenName: String? = "front-document-action"

    override fun takePicture() {
        navigateToNextFlowScreen()
    }

    override fun uploadPhoto() {
        // This must run before navigateToNextFlowScreen; otherwise the next step would be whatever
        // the flow already held.
        addFlowItem(Screens.LibraryPhotoDocument.screenKey)
        navigateToNextFlowScreen()
    }
}
