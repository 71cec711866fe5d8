/*
 * Fetches banners from the network API and keeps a banner list in a StateFlow for observers;
 * loadBanners does not store its result, which appears in banners only once passed to
 * updateBanners.
 */
package com.valvonix.partners.banners.domain.repository

import com.valvonix.partners.services.network.NetworkRepository
import com.valvonix.partners.services.network.api.ApiBanner
import com.valvonix.partners.services.network.response.BannersResponse
import com.valvonix.partners.services.network.response.BannersResponseData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class BannersRepository : NetworkRepository<ApiBanner>(ApiBanner::class.java) {

    val banners: StateFlow<List<BannersResponseData>?>
        get() = _banners

    fun loadBanners(): Flow<BannersResponse> {
        return api.getBanners()
    }

    suspend fun updateBanners(banners: List<BannersResponseData>) {
        _banners.emit(banners)
    }

    companion object {
        /**
         * Held in the companion, so every repository instance shares one list; null means nothing
         * stored yet, unlike an empty list.
         */
        private val _banners = MutableStateFlow<List<BannersResponseData>?>(null)
    }
}
