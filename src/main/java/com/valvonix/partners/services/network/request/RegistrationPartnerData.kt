/*
 * Pairs a type tag with the attributes, nesting them under "attributes".
 */
package com.valvonix.partners.services.network.request

data class RegistrationPartnerData (
    val type: String,
    val attributes: RegistrationPartnerAttributes
)
