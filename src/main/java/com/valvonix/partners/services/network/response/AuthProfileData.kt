/*
 * Pairs a profile's type string with its name and email block, read from the JSON "attributes"
 * key.
 */
package com.valvonix.partners.services.network.response

import com.google.gson.annotations.SerializedName

data class AuthProfileData(
    @SerializedName("type") val type: String,
    @SerializedName("attributes") val authDataAttributes: AuthDataAttributes)
