/*
 * Client IP and ISO country code default to null; the country name has no default.
 */
package com.valvonix.partners.services.network.response

import com.google.gson.annotations.SerializedName

data class UserIpAddress(
    @SerializedName("client_ip") val ipAddress: String? = null,
    @SerializedName("iso_code") val countryCode: String? = null,
    @SerializedName("client_country") val countryName: String,
)
