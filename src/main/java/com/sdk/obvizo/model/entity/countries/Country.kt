/*
 * Gson model pairing a country with its document type names.
 */
package com.sdk.obvizo.model.entity.countries

import com.google.gson.annotations.SerializedName

/**
 * Map values are arrays, so the generated equality compares them by reference, not contents.
 */
data class Country(

    @SerializedName("country")
    var country: String,

    @SerializedName("documentTypes")
    var documentTypes: List<String>,

    @SerializedName("sideCompositions")
    var sideCompositions: Map<String ,Array<String>>? = null
)
