/*
 * Loads the app configuration from the network and publishes it as a ConfigModal on a shared flow.
 * When the request throws or returns no body, it falls back to parsing the bundled localConfig
 * JSON. The flow lives in the companion object, so all instances feed one stream.
 */
package com.valvonix.partners.domain.config.repository

import com.valvonix.partners.domain.config.model.ConfigModal
import com.valvonix.partners.domain.config.model.toModal
import com.valvonix.partners.services.network.NetworkRepository
import com.valvonix.partners.services.network.api.ApiConfig
import com.valvonix.partners.services.network.response.ConfigResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import timber.log.Timber

class ConfigRepository(
    val localConfig: String,
) : NetworkRepository<ApiConfig>(ApiConfig::class.java) {

    companion object {
        /**
         * Replay 1 with DROP_OLDEST keeps only the newest config for late collectors and lets emit
         * return without suspending.
         */
        private val _config = MutableSharedFlow<ConfigModal>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

        val config: SharedFlow<ConfigModal> = _config
    }

    private fun toConfigModel(json: String): ConfigModal {
        val eventType = object : TypeToken<ConfigResponse>() {}.type
        return Gson().fromJson<ConfigResponse>(json, eventType).toModal()
    }

    suspend fun fetchConfig() {
        try {
            // The elvis branch runs only on a null body, because let returns Unit after emitting.
            api.getMobileConfig().body()?.let {
                _config.emit(it.toModal())
            } ?: useLocalConfig()
        } catch (e: Exception) {
            useLocalConfig()
        }
    }

    suspend fun useLocalConfig() {
        _config.emit(toConfigModel(localConfig))
        Timber.e("getConfig use LOCAL config")
    }

    fun getLocalConfigModal(): ConfigModal = toConfigModel(localConfig)
}
