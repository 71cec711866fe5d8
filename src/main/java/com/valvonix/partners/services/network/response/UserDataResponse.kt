/*
 * Gson model of a user record with type, id and nested attributes, each allowed to be null.
 */
package com.valvonix.partners.services.network.response

import com.google.gson.annotations.SerializedName

data class UserDataResponse(
    @SerializedName("type") val type: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("attributes") val attributes: AttributesResponse?
)
