/*
 * Holds the fallback string for each UTM field, read through value.
 */
package com.valvonix.partners.services.network.request

enum class UTM_Defaults(val value: String)  {
  CSR("mobile_main_app"),
  CCN("none"),
  CMD("android"),
  CTR("none"),
  CCT("none")
}
