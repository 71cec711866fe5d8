/*
 * Narrows each country's server-accepted document types to those a client also allows, then
 * classifies an uploaded country and document type against such a map.
 */
package com.sdk.obvizo.internal

import com.sdk.obvizo.model.entity.countries.Country

internal class AcceptableDocumentsFilter {

    /**
     * A null or empty map accepts anything; an unlisted country gives UNACCEPTABLE_COUNTRY, and a
     * listed one lacking the type gives UNACCEPTABLE_DOCUMENT_TYPE.
     */
    fun checkCountryDoc(country : String?, docType : DocumentType?, documents : Map<String, Country>?) = when {


        documents.isNullOrEmpty() -> UploadedDocument.Conclusion.OK

        country == null || docType == null -> UploadedDocument.Conclusion.UNACCEPTABLE_DOCUMENT_TYPE

        (documents[country]?.documentTypes)?.contains(docType.rawValue) == true -> UploadedDocument.Conclusion.OK

        (documents[country]?.documentTypes)?.contains(docType.rawValue) == false -> UploadedDocument.Conclusion.UNACCEPTABLE_DOCUMENT_TYPE
        else -> UploadedDocument.Conclusion.UNACCEPTABLE_COUNTRY

    }

    fun filter(
        acceptableByServer: Map<String, Country>?,
        acceptableByClient: Map<String, List<String>>?
    ): Map<String, Country>? {
        if (acceptableByClient.isNullOrEmpty()) {
            return acceptableByServer
        }
        val result = HashMap<String, Country>()
        acceptableByServer?.forEach { (countryCode, country) ->
            val byServer = country.documentTypes
            // Client list for the country, else the client's "default" list
            val byClient = acceptableByClient[countryCode] ?: acceptableByClient["default"] ?: listOf()
            val intersection = byClient.filter { byServer.contains(it) }
            if (!intersection.isNullOrEmpty()) {
                // Order follows the client list, e.g. client [B, A] against server [A, B, C] keeps
                // [B, A].
                result[countryCode] = Country(countryCode, intersection, country.sideCompositions)
            }
        }
        // When no country shares any type with the client, the unfiltered server map is returned
        // instead of an empty one.
        return if (result.isEmpty()) acceptableByServer else result
    }


}
