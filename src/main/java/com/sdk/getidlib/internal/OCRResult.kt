/*
 * OCR output holding the detected country and document type, with the extracted fields defaulting
 * to null when omitted.
 */
package com.sdk.getidlib.internal
import com.sdk.obvizo.internal.DocumentType
import com.sdk.obvizo.internal.FilledField

data class OCRResult(
    val issuingCountry: String?,
    val documentType: DocumentType?,
    val extractedData: List<FilledField>? = null
)
