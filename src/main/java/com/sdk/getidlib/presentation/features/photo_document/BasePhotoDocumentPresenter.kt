/*
 * Declares no members of its own: this abstract type passes the document-type, form and setup
 * repositories straight to BasePhotoDocumentPresenterMain's constructor.
 */
package com.sdk.getidlib.presentation.features.photo_document

import com.sdk.obvizo.model.data.repository.document_type.DocumentTypeRepository
import com.sdk.getidlib.model.data.repository.form.FormRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository

abstract class BasePhotoDocumentPresenter(
    documentTypeRepository: DocumentTypeRepository,
    formRepository: FormRepository,
    setupRepository: SetupRepository
): BasePhotoDocumentPresenterMain(
    documentTypeRepository,
    formRepository,
    setupRepository
)
