/*
 * Forwards everything to TwoFaLocalRepository: both StateFlows are read straight from it and both
 * setters write into it. The repository keeps its flows in a companion object, so every
 * TwoFaInteractor shares the same 2FA state.
 */
package com.valvonix.partners.security.domain.interactor

import com.valvonix.partners.security.domain.repository.TwoFaLocalRepository
import com.valvonix.partners.services.network.response.Status2FAValue
import kotlinx.coroutines.flow.StateFlow

class TwoFaInteractor {

    /**
     * A new repository per interactor is harmless because the state lives in its companion object.
     */
    private val twoFaLocalRepository = TwoFaLocalRepository()

    val status2Fa: StateFlow<Status2FAValue?>
        get() = twoFaLocalRepository.status2Fa

    val isTurnedOn2Fa: StateFlow<Boolean?>
        get() = twoFaLocalRepository.isTurnedOn2Fa

    fun setState2Fa(
        newState: Boolean?
    ) {
        twoFaLocalRepository.setState2Fa(newState = newState)
    }

    fun setStatus2Fa(
        status2FA: Status2FAValue?
    ) {
        twoFaLocalRepository.setStatus2Fa(status2FA = status2FA)
    }
}
