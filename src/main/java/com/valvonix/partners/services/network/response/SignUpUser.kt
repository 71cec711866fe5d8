/*
 * Reads a signed-up user from JSON, where uid is nullable and may be missing.
 */
package com.valvonix.partners.services.network.response

import com.google.gson.annotations.SerializedName

data class SignUpUser(
  @SerializedName("username") val userName: String,
  @SerializedName("uid") val uid: String?,
)
