/*
 * Holds email, client id and redirect URI attributes; Gson writes the last two as "client_id" and
 * "redirect_uri".
 */
package com.valvonix.partners.services.network.request

import com.google.gson.annotations.SerializedName

data class SendResetInstructionRequestAttr(
    @SerializedName("email")
    val email: String,
    @SerializedName("client_id")
    val clientId: String,
    @SerializedName("redirect_uri")
    val redirectUri: String
)
