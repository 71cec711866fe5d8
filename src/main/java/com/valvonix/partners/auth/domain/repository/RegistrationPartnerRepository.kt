/*
 * Creates a partner by handing the request straight to ApiPartner from NetworkRepository and
 * returning its Flow unchanged.
 */
package com.valvonix.partners.auth.domain.repository

import com.valvonix.partners.services.network.NetworkRepository
import com.valvonix.partners.services.network.api.ApiPartner
import com.valvonix.partners.services.network.request.RegistrationPartnerRequest
import kotlinx.coroutines.flow.Flow

class RegistrationPartnerRepository : NetworkRepository<ApiPartner>(ApiPartner::class.java) {
    fun createPartner(request: RegistrationPartnerRequest): Flow<Any> = api.createPartner(request)
}
