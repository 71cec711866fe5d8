/*
 * Parses a 2FA status reply where data.attributes maps each method key to its current status.
 */
package com.valvonix.partners.services.network.response

data class Status2FAResponse(
  val data: Data
) {
  data class Data(
    val type: String,
    val attributes: Map<Status2FAAttributeName, Status2FA>
  ) {
    data class Status2FA(val status: Status2FAValue)
  }
}
