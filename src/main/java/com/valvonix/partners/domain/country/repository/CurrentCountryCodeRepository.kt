package com.valvonix.partners.domain.country.repository

import com.valvonix.partners.domain.repository.DataLocalRepository

/**
 * The lowercase ISO code of the country of the user's phone number; one shared instance.
 */
object CurrentCountryCodeRepository : DataLocalRepository<String>()
