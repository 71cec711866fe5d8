/*
 * Property id is filled from the JSON key username, alongside the uuid.
 */
package com.valvonix.partners.services.network.response

import com.google.gson.annotations.SerializedName

data class UserAttribute(
    @SerializedName("username")
    val id: String,
    @SerializedName("uuid")
    val uuid: String
)
