/*
 * Parses a JSON document-check response into an UploadedDocument. decode reads it with Gson into a
 * DocumentData, sets a default conclusion, and clears unknown document types, unknown fields and
 * country codes that are not three characters long. It then calls validate, which rewrites the
 * conclusion from the file sides and photo issues that are present and clears data the conclusion
 * rules out. makeOCRResult runs last, and only for OK or one-side-missing results. The same
 * DocumentData is changed in place at each step, so these steps must run in this order.
 */
package com.sdk.obvizo.internal

import com.google.gson.Gson
import com.sdk.obvizo.model.app.document.DocumentEnum
import com.sdk.getidlib.model.entity.documents.DocumentData
import com.sdk.obvizo.model.entity.documents.DocumentSidesConclusionEnum
import com.sdk.getidlib.internal.OCRResult

class DocumentResponseParser {
    /**
     * Returns null when country, type and fields are all absent. An extracted entry is dropped if
     * its fieldType matches no FieldType (a null fieldType is looked up as an empty string) or if
     * its content is null.
     */
    private fun makeOCRResult(document: DocumentData): OCRResult? {
        val di = document.issuingCountry
        val dtValue = DocumentType.getDocumentType(document.documentType)
        val ocrField =
            document.extractedData?.mapNotNull {
                val ot = FieldType.getFieldType(it.fieldType ?: "")
                val c = it.content
                if (ot != null && c != null) {
                    FilledField(ot, c)
                } else {
                    null
                }
            }.orEmpty()
        val hasSomeData = di != null || dtValue != null || ocrField.isNotEmpty()
        return if (hasSomeData) {
            OCRResult(di, dtValue, ocrField)
        } else {
            null
        }
    }

    private fun validate(document: DocumentData): UploadedDocument {
        // documentV is the same object as document, not a copy, so every change below also alters
        // the caller's DocumentData.
        val documentV = document

        // Any photoIssues object, even one with both sides null, replaces the server conclusion
        // with PHOTO_ISSUES, and the PHOTO_ISSUES branch below then clears fileIds.
        if (document.photoIssues != null) {
            documentV.conclusion = DocumentSidesConclusionEnum.PHOTO_ISSUES.value
        }

        var singleSideChecks =
            documentV.conclusion == DocumentSidesConclusionEnum.OK.value ||
                    documentV.conclusion == DocumentSidesConclusionEnum.BACK_SIDE_MISSING.value

        // A missing front downgrades OK or BACK_SIDE_MISSING. With front null and back present the
        // conclusion becomes FRONT_SIDE_MISSING; with both null it becomes UNKNOWN_SIDES.
        if (singleSideChecks) {
            if (documentV.fileIds?.front == null) {
                documentV.conclusion =
                    if (documentV.fileIds?.back != null) {
                        DocumentSidesConclusionEnum.FRONT_SIDE_MISSING.value
                    } else {
                        DocumentSidesConclusionEnum.UNKNOWN_SIDES.value
                    }
            }
        } else if (documentV.conclusion ==
            DocumentSidesConclusionEnum.FRONT_SIDE_MISSING.value
        ) {
            if (documentV.fileIds?.back == null) {
                documentV.conclusion = DocumentSidesConclusionEnum.UNKNOWN_SIDES.value
            }
        } else if (documentV.conclusion == DocumentSidesConclusionEnum.DIFFERENT_DOCUMENTS.value) {
            // DIFFERENT_DOCUMENTS is kept only when both front and back ids exist; otherwise it
            // becomes UNKNOWN_SIDES.
            if (documentV.fileIds?.front != null) {
                if (documentV.fileIds?.back == null) {
                    documentV.conclusion = DocumentSidesConclusionEnum.UNKNOWN_SIDES.value
                }
            } else {
                documentV.conclusion = DocumentSidesConclusionEnum.UNKNOWN_SIDES.value
            }
        } else if (documentV.conclusion ==
            DocumentSidesConclusionEnum.UNACCEPTABLE_DOCUMENT_TYPE.value
        ) {
            // Rejected documents keep no file ids, and UNACCEPTABLE_COUNTRY also drops the
            // country.
            documentV.fileIds = null
        } else if (documentV.conclusion ==
            DocumentSidesConclusionEnum.UNACCEPTABLE_COUNTRY.value
        ) {
            documentV.fileIds = null
            documentV.issuingCountry = null
        } else if (documentV.conclusion == DocumentSidesConclusionEnum.PHOTO_ISSUES.value) {
            documentV.fileIds = null
        } else if (documentV.conclusion == DocumentSidesConclusionEnum.EXPIRED.value) {
            documentV.fileIds = null
        } else {
            // Any other conclusion string is worked out again from the sides. A front id gives OK;
            // otherwise the same front/back rule as above applies.
            if (documentV.fileIds?.front == null) {
                documentV.conclusion =
                    if (documentV.fileIds?.back != null) {
                        DocumentSidesConclusionEnum.FRONT_SIDE_MISSING.value
                    } else {
                        DocumentSidesConclusionEnum.UNKNOWN_SIDES.value
                    }
            } else {
                documentV.conclusion = DocumentSidesConclusionEnum.OK.value
            }
        }


        // PhotoIssues is null only when both sides are null. A null side becomes an empty list,
        // and entries for which getDocumentPhotoIssue returns null are dropped.
        val photoIssues =
            if (documentV.photoIssues?.front == null && documentV.photoIssues?.back == null) {
                null
            } else {
                UploadedDocument.PhotoIssues(
                    front =
                        documentV.photoIssues?.front?.mapNotNull {
                            DocumentPhotoIssue.getDocumentPhotoIssue(it)
                        }.orEmpty(),
                    back =
                        documentV.photoIssues?.back?.mapNotNull {
                            DocumentPhotoIssue.getDocumentPhotoIssue(it)
                        }.orEmpty(),
                )
            }


        // If the stored string or its mapping is null, the conclusion defaults to OK.
        val conclusion =
            documentV.conclusion?.let {
                UploadedDocument.Conclusion.getConclusion(it)
            } ?: UploadedDocument.Conclusion.OK

        // OCR data is built only for OK or one missing side. For example, with conclusion OK,
        // front null and back present, the status becomes FRONT_SIDE_MISSING and OCR is still
        // built.
        val result =
            if (conclusion == UploadedDocument.Conclusion.OK ||
                conclusion == UploadedDocument.Conclusion.FRONT_SIDE_MISSING ||
                conclusion == UploadedDocument.Conclusion.BACK_SIDE_MISSING
            ) {
                makeOCRResult(documentV)
            } else {
                null
            }


        // FileIDs itself is never null; when fileIds was cleared, both of its sides are null.
        return UploadedDocument(
            fileIds =
                UploadedDocument.FileIDs(
                    front = documentV.fileIds?.front,
                    back = documentV.fileIds?.back,
                ),
            conclusion = conclusion,
            ocrResult = result,
            photoIssues = photoIssues,
        )
    }

    fun decode(jsonData: String): UploadedDocument {
        val gson = Gson()
        // Fields missing from the JSON are left null by Gson.
        val document = gson.fromJson(jsonData, DocumentData::class.java)

        // A missing conclusion is treated as "ok", so validate starts in the OK branch.
        document.conclusion = document.conclusion ?: "ok"

        /// CHECKING: remove unknown document types.
        if (!DocumentEnum.values().map { it.documentName }
            .contains(document.documentType)) {
            // A type not found among the DocumentEnum documentName values, null included, is
            // cleared.
            document.documentType = null
        }

        /// CHECKING: remove unknown fields.
        val knownFields = FieldType.values().map { it.rawValue }
        // Entries whose fieldType is not a FieldType raw value are removed, and an emptied list is
        // stored as null.
        document.extractedData =
            document.extractedData?.filter { knownFields.contains(it.fieldType) }
        if (document.extractedData?.size == 0) {
            document.extractedData = null
        }

        /// CHECKING: country length must equal to 3.
        document.issuingCountry =
            if (document.issuingCountry?.length == 3) {
                // For example, "esp" becomes "ESP", while "ES" or null becomes null.
                document.issuingCountry?.uppercase()
            } else {
                null
            }

        return validate(document)
    }
}
