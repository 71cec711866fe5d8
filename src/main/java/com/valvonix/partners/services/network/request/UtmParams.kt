/*
 * Each field defaults to its matching UTM_Defaults value; because the fields are nullable, an
 * explicit null replaces that default.
 */
package com.valvonix.partners.services.network.request

data class UtmParams(
  val csr: String? = UTM_Defaults.CSR.value,
  val ccn: String? = UTM_Defaults.CCN.value,
  val cmd: String? = UTM_Defaults.CMD.value,
  val ctr: String? = UTM_Defaults.CTR.value,
  val cct: String? = UTM_Defaults.CCT.value
)
