/*
 * Gson wrapper for the JSON "data" object, which may be absent or null.
 */
package com.valvonix.partners.services.network.response

import com.google.gson.annotations.SerializedName

data class IdentifyUserResponse(
    @SerializedName("data")
    val data: UserDataResponse?
)
