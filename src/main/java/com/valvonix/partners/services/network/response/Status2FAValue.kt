/*
 * Lists the three states a 2FA method can report, read by Gson from lowercase JSON strings.
 */
package com.valvonix.partners.services.network.response

import com.google.gson.annotations.SerializedName

enum class Status2FAValue {
  @SerializedName("enabled")
  ENABLED,

  @SerializedName("available")
  AVAILABLE,

  @SerializedName("forbidden")
  FORBIDDEN;
}
