package com.valvonix.partners.domain.country.repository

import com.valvonix.partners.domain.repository.DataLocalRepository

/**
 * The ISO code of the country selected on the phone card; one shared instance.
 */
object CurrentCountryRepository : DataLocalRepository<String>()
