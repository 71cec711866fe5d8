/*
 * Keeps the AppsFlyer id and a Refiner initialization flag in companion fields, so all instances
 * share one value per process; code here only ever moves the flag from false to true.
 */
package com.valvonix.partners.services.analytics.repository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class AnalyticsRepository {

    fun getAppsFlyerUID(): String? = appsFlyerId

    fun initializedRefinerAnalytics() {
        isInitializeRefinerAnalytics.update { true }
    }

    /**
     * The underlying flow is non-null, so collectors never receive null despite the nullable type.
     */
    fun isInitializeRefinerAnalytics(): StateFlow<Boolean?> {
        return isInitializeRefinerAnalytics
    }

    fun setAppsFlyerUID(id: String) {
        appsFlyerId = id
    }

    // State is shared by all repository instances.
    companion object {
        private var appsFlyerId: String? = null

        private val isInitializeRefinerAnalytics: MutableStateFlow<Boolean> = MutableStateFlow(false)
    }
}
