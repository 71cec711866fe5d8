/*
 * Forwards reads and updates of the technical-work shown flag to its own TechnicalWorkRepository,
 * adding no logic.
 */
package com.valvonix.partners.services.technical_work

import kotlinx.coroutines.flow.StateFlow

class TechnicalWorkInteractor {

    private val technicalWorkRepository = TechnicalWorkRepository()

    fun isShowed(): StateFlow<Boolean?> {
        return technicalWorkRepository.isShowed()
    }

    fun markShowed() = technicalWorkRepository.markShowed()
}
