/*
 * Gson model for a generated TOTP secret; fields without annotations match JSON keys by their
 * property names.
 */
package com.valvonix.partners.services.network.response

import com.google.gson.annotations.SerializedName

data class GenerateTotpSecretResponse(
    val secret: String,
    val signature: String,
    val uri: String?,
    val qr: String?,
    @SerializedName("generated_at")
    val generatedAt: String
)
