/*
 * Lists platform options that Gson reads and writes as the lowercase strings mt, mt4 and mt5.
 */
package com.valvonix.partners.services.network.request

import com.google.gson.annotations.SerializedName

enum class TradingPlatform {
  @SerializedName("mt")
  MT,
  @SerializedName("mt4")
  MT_4,
  @SerializedName("mt5")
  MT_5
}
