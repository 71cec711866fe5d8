/*
 * Holds the access and refresh token strings read from the access_token and refresh_token keys.
 */
package com.valvonix.partners.services.network.response

import com.google.gson.annotations.SerializedName

data class AuthorizationDataAttribute(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("refresh_token") val refreshToken: String)
