/*
 * Wraps the presenter's capture-click handler as a no-argument function that can be used as a
 * click callback.
 */
package com.sdk.getidlib.ui.features.photo_document

import com.sdk.obvizo.presentation.features.photo_document.PhotoDocumentContract

internal class CaptureClickedAction(private val presenter: PhotoDocumentContract.Presenter) : () -> Unit {
    override fun invoke() = presenter.onCaptureClicked()
}
