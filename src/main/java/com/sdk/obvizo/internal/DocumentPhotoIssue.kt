package com.sdk.obvizo.internal

/**
 * A photo quality problem the server found on a document side, by its wire value.
 */
enum class DocumentPhotoIssue(val rawValue: String) {
    BLUR("blur"),
    DARK("dark"),
    GLARE("glare"),
    OUT_OF_FRAME("document-border-is-out-of-frame"),
    CLOSE_TO_BORDERS("document-is-close-to-borders");

    companion object {
        fun getDocumentPhotoIssue(rawValue: String) = DocumentPhotoIssue.values().firstOrNull { it.rawValue == rawValue }
    }
}
