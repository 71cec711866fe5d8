/*
 * Maps an error body's error, error_description and type keys; all three are non-null in Kotlin.
 */
package com.valvonix.partners.services.network.response

import com.google.gson.annotations.SerializedName

data class ErrorResp(
    @SerializedName("error") val error: String,
    @SerializedName("error_description") val errorDescription: String,
    @SerializedName("type") val type: String
)
