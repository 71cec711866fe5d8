/*
 * Gson model of a user's first, last and full name, any of which may be null.
 */
package com.valvonix.partners.services.network.response

import com.google.gson.annotations.SerializedName

data class UserNameResponse(
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("full_name") val fullName: String?
)
