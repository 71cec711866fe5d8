package com.sdk.obvizo.internal

/**
 * A photo quality problem the server found on a document side, by its wire value.
 */
enum class DocumentPhotoIssue(val rawValue: String) {
    BLUR("blur"),
    GLARE("glare"),
    CORNERS_NOT_VISIBLE("corners-not-visible");

    companion object {
        fun getDocumentPhotoIssue(rawValue: String) = DocumentPhotoIssue.values().firstOrNull { it.rawValue == rawValue }
    }
}
