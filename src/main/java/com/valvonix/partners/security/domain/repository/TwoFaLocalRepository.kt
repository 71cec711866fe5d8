/*
 * Holds in-memory 2FA state: an on/off flag and the last known status, both null until first set.
 * The backing flows sit in the companion object, so all instances share one process-wide copy,
 * exposed read-only as StateFlow.
 */
package com.valvonix.partners.security.domain.repository

import com.valvonix.partners.services.network.response.Status2FAValue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class TwoFaLocalRepository {

    val status2Fa: StateFlow<Status2FAValue?>
        get() = status2FAValue

    val isTurnedOn2Fa: StateFlow<Boolean?>
        get() = isTurnedOn2FaState

    fun setState2Fa(
        newState: Boolean?
    ) {
        isTurnedOn2FaState.value = newState
    }

    fun setStatus2Fa(
        status2FA: Status2FAValue?
    ) {
        status2FAValue.value = status2FA
    }

    companion object {
        /**
         * A StateFlow ignores a value equal to the current one, so collectors are notified only on
         * real changes.
         */
        private val isTurnedOn2FaState: MutableStateFlow<Boolean?> = MutableStateFlow(null)
        private val status2FAValue: MutableStateFlow<Status2FAValue?> = MutableStateFlow(null)
    }
}
