/*
 * Holds the outcome of an uploaded identity document: the front and back file IDs, the conclusion,
 * and optional OCR and per-side photo-issue data.
 */
package com.sdk.obvizo.internal
import com.sdk.getidlib.internal.OCRResult

data class UploadedDocument(
        val fileIds: FileIDs,
        val conclusion: Conclusion,
        val ocrResult: OCRResult?,
        val photoIssues: PhotoIssues?
) {
    enum class Conclusion(val rawValue: String) {
        OK("ok"),
        BACK_SIDE_MISSING("back-side-missing"),
        FRONT_SIDE_MISSING("front-side-missing"),
        DIFFERENT_DOCUMENTS("different-documents"),
        UNKNOWN_SIDES("unknown-sides"),
        UNACCEPTABLE_DOCUMENT_TYPE("unacceptable-document-type"),
        UNACCEPTABLE_COUNTRY("unacceptable-country"),
        PHOTO_ISSUES("photo-issues"),
        EXPIRED("expired");

        companion object {
            /**
             * Case-sensitive exact match against each constant's rawValue; any unlisted string,
             * such as "OK" or "expired ", gives null, so callers must handle that.
             */
            fun getConclusion(rawValue: String): Conclusion? {
                return values().find { it.rawValue == rawValue }
            }
        }
    }

    /**
     * Either side's ID may be null.
     */
    data class FileIDs(
            val front: String?,
            val back: String?
    )

    data class PhotoIssues(
            val front: List<DocumentPhotoIssue>,
            val back: List<DocumentPhotoIssue>
    )
}
