/*
 * Groups a profile object and a tokens object as attributes, serialized under "profile" and
 * "tokens".
 */
package com.valvonix.partners.services.network.request

import com.google.gson.annotations.SerializedName

data class SignUpDemoAccountAttributes(
    @SerializedName("profile")
    val signUpProfile: SignUpProfile,
    @SerializedName("tokens")
    val signUpTokens: SignUpTokens
)
