package com.sdk.obvizo.internal

/**
 * The document types a flow accepts from one country (ISO 3166 alpha-3 code).
 */
data class CountryDocumentTypes(
    val countryCodeAlpha3: String,
    val documentTypes: List<DocumentType>
)
