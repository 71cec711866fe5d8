/*
 * Lowercase two-letter country code constants in ISO 3166-1 alpha-2 form.
 */
package com.valvonix.partners.domain.country.entity

const val IndiaCountryCode = "in"
const val IranCountryCode = "ir"
const val IndonesiaCountryCode = "id"
const val MalaysianCountryCode = "my"
const val VIETNAM_COUNTRY_CODE = "vn"
