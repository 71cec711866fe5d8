/*
 * Gives access to the partner endpoint of ApiPartner as a Flow. The NetworkRepository base
 * receives the ApiPartner class and supplies the api that getPartner calls.
 */
package com.valvonix.partners.home.domain.repository

import com.valvonix.partners.services.network.NetworkRepository
import com.valvonix.partners.services.network.api.ApiPartner
import com.valvonix.partners.services.network.response.PartnerDataResponse

import kotlinx.coroutines.flow.Flow

class PartnerRemoteRepository: NetworkRepository<ApiPartner>(ApiPartner::class.java) {

    fun getPartner(): Flow<PartnerDataResponse> = api.getPartner()

}
