/*
 * Wraps the feature endpoint of ApiFeatureService and returns its allowed-features answer as a
 * Flow, using the api inherited from NetworkRepository.
 */
package com.valvonix.partners.domain.allowed_features.repository

import com.valvonix.partners.services.network.NetworkRepository
import com.valvonix.partners.services.network.api.ApiFeatureService
import com.valvonix.partners.services.network.response.AllowedFeaturesResponse
import kotlinx.coroutines.flow.Flow

class AllowedFeaturesRemoteRepository :
    NetworkRepository<ApiFeatureService>(ApiFeatureService::class.java) {

    /**
     * The phone number goes to the service as given, including null.
     */
    fun getAllowedFeaturesFlow(phoneNumber: String?): Flow<AllowedFeaturesResponse> =
        api.getAllowedFeatures(phoneNumber)
}
