/*
 * Front-side document capture screen: the shared photo fragment with a front-side presenter
 * fetched lazily from the SDK container, which must be set before first access.
 */
package com.sdk.getidlib.ui.features.photo_document

import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.presentation.features.photo_document.FrontPhotoDocumentPresenter

class FrontPhotoDocumentFragment : PhotoDocumentFragment() {

    override val presenter: FrontPhotoDocumentPresenter by lazy {
        GetIDSDK.di!!.presentation.frontPhotoDocument()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
