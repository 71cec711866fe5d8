/*
 * Top-level registration body, which Gson serializes as one "data" object.
 */
package com.valvonix.partners.services.network.request

data class RegistrationPartnerRequest(
    val data: RegistrationPartnerData
)
