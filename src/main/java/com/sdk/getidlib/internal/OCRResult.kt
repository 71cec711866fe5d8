package com.sdk.getidlib.internal

/**
 * extractedData defaults to null when omitted.
 */
internal data class OCRResult(
    val issuingCountry: String?,
    val documentType: DocumentType?,
    val extractedData: List<FilledField>? = null
)
