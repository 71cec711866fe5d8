/*
 * Holds five required strings for enabling TOTP; Gson writes workFlowId and generatedAt under
 * snake_case keys.
 */
package com.valvonix.partners.services.network.request

import com.google.gson.annotations.SerializedName

data class EnableTotpRequest(
    val secret: String,
    val signature: String,
    @SerializedName("workflow_id")
    val workFlowId: String,
    @SerializedName("generated_at")
    val generatedAt: String,
    val code: String
)
