/*
 * Reports fingerprint readiness by checking sensor hardware, then a secure keyguard, then enrolled
 * fingerprints. The first failed check decides the state, and READY is returned only when all
 * three pass.
 */
package com.valvonix.partners.domain.interactor

import com.valvonix.partners.domain.model.FingerprintState
import com.valvonix.partners.domain.repository.ResourceRepository

class FingerprintInteractor {
    private val resourceRepository = ResourceRepository()

    /**
     * Runs every check again on each call, because nothing is cached.
     */
    fun isSensorStateAt(state: FingerprintState): Boolean {
        return checkSensorState() == state
    }

    fun checkSensorState(): FingerprintState {
        return when {
            !resourceRepository.isFingerprintHardwareDetect() -> FingerprintState.NOT_SUPPORTED
            !resourceRepository.getKeyguardManager().isKeyguardSecure -> FingerprintState.NOT_BLOCKED
            !resourceRepository.hasEnrolledFingerprint() -> FingerprintState.NO_FINGERPRINTS
            else -> FingerprintState.READY
        }
    }
}
