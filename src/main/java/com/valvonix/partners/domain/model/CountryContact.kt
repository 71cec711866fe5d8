/*
 * Holds one country's locale, display name and telegram, phone and WhatsApp contacts.
 */
package com.valvonix.partners.domain.model

import java.util.Locale

data class CountryContact(
    val locale: Locale,
    val countryName: String,
    val telegram: String,
    val phone: String,
    val whatsApp: String
)
