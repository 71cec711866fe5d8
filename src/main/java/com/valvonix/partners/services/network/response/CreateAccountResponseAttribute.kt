/*
 * Attributes of a created account: raw string timestamps, nested user and authorization objects,
 * the "platform_link" value exposed as uri, and a numeric login.
 */
package com.valvonix.partners.services.network.response

import com.google.gson.annotations.SerializedName

data class CreateAccountResponseAttribute(
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("user")
    val user: UserAttribute,
    @SerializedName("authorization")
    val authorization: AuthorizationDataAttribute,
    @SerializedName("platform_link")
    val uri: String,
    @SerializedName("login")
    val login: Long
)
