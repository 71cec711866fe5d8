/*
 * Declares one shared object, a DataLocalRepository specialized to PartnerDataResponse, so every
 * caller reaches the same instance.
 */
package com.valvonix.partners.home.domain.repository

import com.valvonix.partners.domain.repository.DataLocalRepository
import com.valvonix.partners.services.network.response.PartnerDataResponse

object PartnerLocalRepository : DataLocalRepository<PartnerDataResponse>()
