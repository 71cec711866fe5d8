/*
 * Keeps the Vietnam trail flag in the allowed-features set in step with the current country code,
 * and reads it back as a one-off snapshot or as a flow. The flag only follows the country once
 * subscribeVietnamTrailFeature has run.
 */
package com.valvonix.partners.domain.allowed_features.interactor

import com.valvonix.partners.domain.allowed_features.model.AllowedFeatures
import com.valvonix.partners.domain.country.repository.CurrentCountryCodeRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

object VietnamTrailFeatureInteractor {
    private val currentCountryCodeRepository = CurrentCountryCodeRepository
    private val allowedFeaturesInteractor = AllowedFeaturesInteractor()

    fun isVietnamTrailFeature(): Boolean {
        // Reads the feature set once, so later changes are not seen.
        return allowedFeaturesInteractor.allowedFeatures().value.contains(AllowedFeatures.ALLOW_VIETNAM_TRAIL)
    }

    fun isVietnamTrailFeatureFlow(): Flow<Boolean> {
        return allowedFeaturesInteractor.allowedFeatures().map { it.contains(AllowedFeatures.ALLOW_VIETNAM_TRAIL) }
    }


    fun subscribeVietnamTrailFeature(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.IO) {
            // collectLatest drops an unfinished update when a newer code arrives. Only an exact,
            // case-sensitive "vn" turns the flag on, so "VN" or null turns it off.
            currentCountryCodeRepository.dataFlow.collectLatest { code ->
                allowedFeaturesInteractor.setFeature(
                    AllowedFeatures.ALLOW_VIETNAM_TRAIL,
                    code == "vn"
                )
            }
        }
    }
}
