/*
 * Decides whether the two-factor security option can be opened. A config flag is checked first.
 * When the flag is off, no status request is made; when it is on, the status fetched through
 * Auth2FAInteractor decides.
 */
package com.valvonix.partners.security.domain.interactor

import com.valvonix.partners.domain.config.interactor.ConfigInteractor
import com.valvonix.partners.domain.config.model.ConfigModal
import com.valvonix.partners.services.network.response.Status2FAValue

class SecurityInteractor {

    private val configInteractor = ConfigInteractor()
    private val auth2FAInteractor = Auth2FAInteractor()

    suspend fun checkOpenSecurity2FAAvailable(): Boolean {

        if (config.options.is2FaEnabled.not()) {
            return false
        }

        val availabilityStatus = auth2FAInteractor.status2FA()
        // Every status other than FORBIDDEN counts as available.
        return availabilityStatus != Status2FAValue.FORBIDDEN
    }

    suspend fun update2FaStatus() {
        if (config.options.is2FaEnabled) {
            // The returned status is discarded; only the effect of the call itself is wanted here.
            auth2FAInteractor.status2FA()
        }
    }

    /**
     * Read once at construction, after configInteractor above has been initialized, so later
     * config changes are not seen.
     */
    val config: ConfigModal = configInteractor.config
}
