/*
 * Holds the Refiner form id and a readiness flag in companion MutableStateFlows shared by all
 * instances, handing them out read-only so only these setters change them.
 */
package com.valvonix.partners.services.analytics.repository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class RefinerRepository {

    fun getRefinerFormUuidFlow(): StateFlow<String?> = formUid

    fun isReadyRefiner(): StateFlow<Boolean> = isReadyRefiner

    fun saveRefinerFormUuid(uid: String?) {
        // Replaces the value outright; setting a value equal to the current one emits nothing new.
        formUid.update { uid }
    }

    fun setReadyRefiner(isReady: Boolean) {
        isReadyRefiner.update { isReady }
    }

    // State is shared by all repository instances.
    companion object {
        private val formUid: MutableStateFlow<String?> = MutableStateFlow(null)

        private val isReadyRefiner: MutableStateFlow<Boolean> = MutableStateFlow(false)
    }
}
