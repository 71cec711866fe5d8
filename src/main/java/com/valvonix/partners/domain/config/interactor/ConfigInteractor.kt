/*
 * Fronts ConfigRepository. fetchConfig starts a load, and config returns the first cached shared
 * value or falls back to the local config obtained through ResourceInteractor.
 */
package com.valvonix.partners.domain.config.interactor

import com.valvonix.partners.domain.config.model.ConfigModal
import com.valvonix.partners.domain.config.repository.ConfigRepository
import com.valvonix.partners.domain.interactor.ResourceInteractor
import kotlinx.coroutines.flow.Flow

class ConfigInteractor {
    private val resourceInteractor = ResourceInteractor()
    private val configRepository = ConfigRepository(
        resourceInteractor.getLocalConfig()
    )

    suspend fun fetchConfig() {
        configRepository.fetchConfig()
    }

    /**
     * Before any emission replayCache is empty, so the local model is returned.
     */
    val config: ConfigModal
        get() = ConfigRepository.config.replayCache.getOrNull(0)
            ?: configRepository.getLocalConfigModal()

    val configFlow: Flow<ConfigModal>
        get() = ConfigRepository.config
}
