/*
 * Holds a country's ISO code, names, dial code and flag icon URL.
 */
package com.valvonix.partners.domain.country.entity

data class Country(
    val countryCodeISO: String,
    val countryName: String,
    val originalCountryName: String?,
    val dialCode: Int,
    val flagIconUrl: String
)
