/*
 * Back-side document capture screen: the shared photo fragment with a back-side presenter.
 */
package com.sdk.getidlib.ui.features.photo_document

import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.presentation.features.photo_document.BackPhotoDocumentPresenter

class BackPhotoDocumentFragment : PhotoDocumentFragment() {

    /**
     * This is resolved on first access, and it throws if the SDK container is still null at that
     * point.
     */
    override val presenter: BackPhotoDocumentPresenter by lazy {
        GetIDSDK.di!!.presentation.backPhotoDocument()
    }

    override fun setup() {
        super.setup()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
