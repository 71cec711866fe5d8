/*
 * Back-side document photo presenter with no body of its own: it passes its three repositories
 * straight to BackPhotoDocumentPresenterMain and inherits all behaviour from it.
 */
package com.sdk.getidlib.presentation.features.photo_document

import com.sdk.obvizo.model.data.repository.document_type.DocumentTypeRepository
import com.sdk.getidlib.model.data.repository.form.FormRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository

class BackPhotoDocumentPresenter(
    documentTypeRepository: DocumentTypeRepository,
    formRepository: FormRepository,
    setupRepository: SetupRepository
) : BackPhotoDocumentPresenterMain(
    documentTypeRepository,
    formRepository,
    setupRepository
)
