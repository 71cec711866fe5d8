/*
 * Per-country document data: a list of document type names and a map from string keys to string
 * arrays read from sideCompositions.
 */
package com.sdk.obvizo.model.entity.configuration

import com.google.gson.annotations.SerializedName

class CountriesDocumentTypes (
        @SerializedName("country")
        val country: String,

        @SerializedName("documentTypes")
        val documentTypes: List<String>,

        @SerializedName("sideCompositions")
        val sideCompositions: Map<String, Array<String>>
)
