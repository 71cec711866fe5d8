/*
 * Passes analytics calls through to an AnalyticsRepository, whose state sits in its companion
 * object and so outlives this instance, and turns the repository's nullable Refiner flag into a
 * plain Boolean flow.
 */
package com.valvonix.partners.services.analytics.interactor

import com.valvonix.partners.services.analytics.repository.AnalyticsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AnalyticsInteractor {
    private val analyticsRepository = AnalyticsRepository()

    fun getAppsFlyerUID(): String? = analyticsRepository.getAppsFlyerUID()

    fun initializeRefinerAnalytics() {
        analyticsRepository.initializedRefinerAnalytics()
    }

    fun isInitializeRefinerAnalytics(): Flow<Boolean> {
        return analyticsRepository.isInitializeRefinerAnalytics().map {
            // Null maps to false and true stays true, so collectors never need a null check.
            it == true
        }
    }

    fun setAppsFlyerUID(id: String) = analyticsRepository.setAppsFlyerUID(id)
}
