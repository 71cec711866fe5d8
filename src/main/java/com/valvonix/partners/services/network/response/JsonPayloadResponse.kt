/*
 * Gson model for the standard JWT claims: token ID, subject and expiry time.
 */
package com.valvonix.partners.services.network.response

import com.google.gson.annotations.SerializedName

data class JsonPayloadResponse(
    @SerializedName("jti")
    val jti: String,
    @SerializedName("sub")
    val sub: String,
    @SerializedName("exp")
    val exp: Int
)
