/*
 * Passes the Refiner form id and readiness flag straight through to a RefinerRepository, so every
 * interactor reads and writes the same two state flows held in that repository's companion object.
 */
package com.valvonix.partners.services.analytics.interactor

import com.valvonix.partners.services.analytics.repository.RefinerRepository
import kotlinx.coroutines.flow.StateFlow

class RefinerInteractor {
    private val refinerRepository = RefinerRepository()

    fun getRefinerFormUuidFlow(): StateFlow<String?> = refinerRepository.getRefinerFormUuidFlow()

    fun isReadyRefiner(): StateFlow<Boolean> = refinerRepository.isReadyRefiner()

    fun saveRefinerFormUuid(formUuid: String?) {
        refinerRepository.saveRefinerFormUuid(formUuid)
    }

    fun setReadyRefiner(isReady: Boolean) {
        refinerRepository.setReadyRefiner(isReady)
    }
}
