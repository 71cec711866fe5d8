/*
 * A single process-wide DataLocalRepository instance typed to Country, shared by every caller.
 */
package com.valvonix.partners.domain.country.repository

import com.valvonix.partners.domain.country.entity.Country
import com.valvonix.partners.domain.repository.DataLocalRepository

object CurrentLocationCountryRepository : DataLocalRepository<Country>()
