/*
 * A sealed hierarchy of error outcomes for the photo-document flow, so a `when` over it can be
 * exhaustive. Cases that carry text hold it as a title; the others are data objects with no
 * payload.
 */
package com.sdk.getidlib.ui.features.photo_document.model

import com.sdk.getidlib.ui.features.ErrorUiModel

sealed class PhotoDocumentErrorUiModel : ErrorUiModel {
    data class GeneralError(val title: String, val description: String) : PhotoDocumentErrorUiModel()

    data object DocumentNotIdentifiable : PhotoDocumentErrorUiModel()

    data object FrontSideMissing : PhotoDocumentErrorUiModel()

    data object BackSideMissing : PhotoDocumentErrorUiModel()

    data object SignatureMissing : PhotoDocumentErrorUiModel()

    data class BackOrFrontSideNotRecognisable(val title: String) : PhotoDocumentErrorUiModel()

    data class DocumentBordersTooClose(val title: String) : PhotoDocumentErrorUiModel()

    data object ExpiredError : PhotoDocumentErrorUiModel()

    /**
     * Pairs the title with a list of field names; the type does not stop that list from being
     * empty.
     */
    data class FieldsNotRecognised(val title: String, val fields: List<String>) :
        PhotoDocumentErrorUiModel()
}
