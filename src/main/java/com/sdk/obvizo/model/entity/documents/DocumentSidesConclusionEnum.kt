package com.sdk.obvizo.model.entity.documents

/**
 * The conclusions the server gives for the sides of an uploaded document, by their wire value.
 */
enum class DocumentSidesConclusionEnum(val value: String) {
    OK("ok"),
    FRONT_SIDE_MISSING("front-side-missing"),
    BACK_SIDE_MISSING("back-side-missing"),
    UNKNOWN_SIDES("unknown-sides"),
    DIFFERENT_DOCUMENTS("different-documents"),
    UNACCEPTABLE_DOCUMENT_TYPE("unacceptable-document-type"),
    UNACCEPTABLE_COUNTRY("unacceptable-country"),
    PHOTO_ISSUES("photo-issues"),
    EXPIRED("expired"),
    TOO_YOUNG("too-young"),
    TOO_OLD("too-old"),
    MISSING_FIELDS("missing-fields")
}
