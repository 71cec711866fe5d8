/*
 * Exposes the partner API's client search as a flow, passing the wallet id and email through
 * unchanged.
 */
package com.valvonix.partners.common.bottom_sheet.search_client.domain.repository

import com.valvonix.partners.services.network.NetworkRepository
import com.valvonix.partners.services.network.api.ApiPartner
import com.valvonix.partners.services.network.response.SearchClientResponse
import kotlinx.coroutines.flow.Flow

/**
 * The base class is given the ApiPartner class and supplies the api used below.
 */
class SearchClientRepository : NetworkRepository<ApiPartner>(ApiPartner::class.java) {

    fun searchClient(walletId: String?, email: String?): Flow<SearchClientResponse> =
        api.searchClient(walletId, email)
}
