/*
 * A front-side presenter that takes all of its behaviour from its parent.
 */
package com.sdk.getidlib.presentation.features.photo_document

import com.sdk.obvizo.model.data.repository.document_type.DocumentTypeRepository
import com.sdk.getidlib.model.data.repository.form.FormRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository

/**
 * Passes the three repositories unchanged to FrontPhotoDocumentPresenterMain and declares no
 * members of its own.
 */
class FrontPhotoDocumentPresenter(documentTypeRepository: DocumentTypeRepository,
                                  formRepository: FormRepository,
                                  setupRepository: SetupRepository)
    : FrontPhotoDocumentPresenterMain(documentTypeRepository, formRepository, setupRepository)
