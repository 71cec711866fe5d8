/*
 * Pairs a user uid with an email, which Gson serializes as user_uid and email.
 */
package com.valvonix.partners.services.network.request

import com.google.gson.annotations.SerializedName

data class UpdateEmailOrderRequestAttribute (
    @SerializedName("user_uid") val userUid: String,
    @SerializedName("email") val email: String
)
