/*
 * Classifies an uploaded document as either needing a retake, with a reason, or acceptable.
 * Acceptable documents are split into incomplete captures (front or back only) and complete
 * captures, each carrying image strings and one OCRResult.
 */
package com.sdk.obvizo.internal
import com.sdk.getidlib.internal.OCRResult

sealed class TypedUploadedDocument {

    sealed class NotAcceptable(val retakeReason: RetakeReason) : TypedUploadedDocument()
    sealed class Acceptable(val document: AcceptableDocument) : TypedUploadedDocument()

    sealed class RetakeReason {
        /**
         * Photo issues are recorded for each side in separate front and back lists.
         */
        sealed class PhotoIssues(
            val front: List<DocumentPhotoIssue>,
            val back: List<DocumentPhotoIssue>
        ) : RetakeReason()
        sealed class UnacceptableDocumentType : RetakeReason()
        sealed class UnacceptableCountry : RetakeReason()
        sealed class NoDocument : RetakeReason()
    }
    sealed class AcceptableDocument {
        sealed class NotComplete(val document: NotCompleteDocument) : AcceptableDocument()
        sealed class Complete(val document: CompleteDocument) : AcceptableDocument()

        sealed class NotCompleteDocument {
            data class Front(val front: String, val ocrResult: OCRResult) : NotCompleteDocument()
            data class Back(val back: String, val ocrResult: OCRResult) : NotCompleteDocument()
        }

        /**
         * Single carries only a front image, while FrontBack carries both sides; each has one
         * OCRResult.
         */
        sealed class CompleteDocument {
            data class FrontBack(val front: String, val back: String, val ocrResult: OCRResult) : CompleteDocument()

            data class Single(val front: String, val ocrResult: OCRResult) : CompleteDocument()
        }
    }
}
