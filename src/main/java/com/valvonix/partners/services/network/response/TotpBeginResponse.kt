/*
 * Gson model for a TOTP workflow start: workflow id, strategy, credentials URL, and an MFA URL
 * defaulting to null.
 */
package com.valvonix.partners.services.network.response

import com.google.gson.annotations.SerializedName

data class TotpBeginResponse(
    @SerializedName("workflow_id") val workFlowId: String,
    @SerializedName("strategy") val strategy: String,
    @SerializedName("mfa_url")val mfaUrl: String?= null,
    @SerializedName("credentials_url") val credentialsUrl: String
)
