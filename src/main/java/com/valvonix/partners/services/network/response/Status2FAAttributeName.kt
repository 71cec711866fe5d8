/*
 * Lists the map keys that a 2FA status reply can carry, matched by Gson to lowercase JSON names.
 */
package com.valvonix.partners.services.network.response

import com.google.gson.annotations.SerializedName

enum class Status2FAAttributeName {
  @SerializedName("totp")
  TOTP,

  @SerializedName("otp")
  OTP
}
