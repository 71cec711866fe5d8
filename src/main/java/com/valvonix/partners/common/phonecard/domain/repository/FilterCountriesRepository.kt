/*
 * Exposes one shared DataLocalRepository of String values as a singleton object.
 */
package com.valvonix.partners.common.phonecard.domain.repository

import com.valvonix.partners.domain.repository.DataLocalRepository

object FilterCountriesRepository : DataLocalRepository<String>()
