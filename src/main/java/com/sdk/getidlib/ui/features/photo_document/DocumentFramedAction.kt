package com.sdk.getidlib.ui.features.photo_document

import com.sdk.obvizo.presentation.features.photo_document.PhotoDocumentContract

/**
 * Run by the document detector when the document is framed well enough for auto capture: it
 * captures as the capture button would.
 */
internal class DocumentFramedAction(private val presenter: PhotoDocumentContract.Presenter) : () -> Unit {
    override fun invoke() = presenter.onCaptureClicked()
}
