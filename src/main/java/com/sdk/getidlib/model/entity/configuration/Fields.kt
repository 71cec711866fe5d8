package com.sdk.getidlib.model.entity.configuration

import com.google.gson.annotations.SerializedName
import com.sdk.obvizo.model.entity.documents.Mask

/**
 * A form field as the configuration describes it.
 */
data class Fields(
    @SerializedName("fieldType") val fieldType: String = "",
    @SerializedName("category") val category: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("contentType") val contentType: String? = null,
    @SerializedName("content") val content: String? = null,
    @SerializedName("required") val required: Boolean = false,
    @SerializedName("displayHint") val displayHint: Boolean = false,
    @SerializedName("hint") val hint: String? = null,
    @SerializedName("mask") val mask: Mask? = null
)
