/*
 * Fetches the user's IP address from the remote repository and stores each value in a shared local
 * repository, which others read as a StateFlow.
 */
package com.valvonix.partners.auth.domain.interactor

import com.valvonix.partners.auth.domain.repository.ClientIpLocalRepository
import com.valvonix.partners.auth.domain.repository.ClientIpRepository
import com.valvonix.partners.services.network.response.UserIpAddress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.transform

class ClientIpInteractor {
    private val clientIpRepository = ClientIpRepository()
    /**
     * Referenced without a constructor, so all instances share one local store and one dataFlow.
     */
    private val clientIpLocalRepository = ClientIpLocalRepository

    // Caches each received address locally before passing it on
    fun getClientIpAddress(): Flow<UserIpAddress> =
        clientIpRepository.getUserIpAddress()
            .transform {
                // The store is updated before emit, so readers of getUserIpAddressFlow already see
                // the address when downstream collectors receive it.
                clientIpLocalRepository.setData(it)
                emit(it)
            }

    fun getUserIpAddressFlow(): StateFlow<UserIpAddress?> = clientIpLocalRepository.dataFlow
}
