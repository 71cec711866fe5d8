/*
 * Stores deep link parameters as one JSON string under a fixed data store key, parses them back on
 * read, and clears them by overwriting that key.
 */
package com.valvonix.partners.services.analytics.interactor

import com.valvonix.partners.common.util.JsonUtils
import com.valvonix.partners.services.analytics.data.DeepLinkParams
import com.valvonix.partners.services.local_store.repository.DataStoreRepository
import kotlinx.coroutines.flow.firstOrNull
import timber.log.Timber

private const val DEEP_LINK_PARAMS = "saved_deep_link_params"

class DeepLinkInteractor {
    private val dataStore = DataStoreRepository()

    /**
     * Overwrites the key instead of removing it, so later reads still get a string and go through
     * parsing.
     */
    suspend fun clearDeepLinkParams() = dataStore.set(DEEP_LINK_PARAMS, "")

    suspend fun getDeepLinkParams(): DeepLinkParams? {
        // Returns null when the flow ends without a value or emits null.
        val json = dataStore.getString(DEEP_LINK_PARAMS).firstOrNull() ?: return null
        return try {
            JsonUtils.fromJson(json, DeepLinkParams::class.java)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    suspend fun saveDeepLinkParams(params: DeepLinkParams) {
        val json = JsonUtils.toJson(params)
        dataStore.set(DEEP_LINK_PARAMS, json)
    }
}
