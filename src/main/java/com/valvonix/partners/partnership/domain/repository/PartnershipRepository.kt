/*
 * Wraps the partnership API: loading partner changes publishes its progress through a shared state
 * flow, while sending a partner code hands back the API's flow directly.
 */
package com.valvonix.partners.partnership.domain.repository

import com.valvonix.partners.services.network.NetworkRepository
import com.valvonix.partners.services.network.api.ApiPartnership
import com.valvonix.partners.services.network.request.SendPartnerCodeRequest
import com.valvonix.partners.services.network.response.PartnerChangesResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PartnershipRepository: NetworkRepository<ApiPartnership>(ApiPartnership::class.java) {
    companion object {
        /**
         * Shared by all instances through the companion, and it starts at Loading, so observers
         * see Loading before any load has run.
         */
        private val _statePartnerChanges = MutableStateFlow<Result<PartnerChangesResponse>>(Result.Loading)

        val statePartnerChanges: StateFlow<Result<PartnerChangesResponse>> = _statePartnerChanges
    }

    fun cancelRequest() = api.cancelRequest()

    suspend fun loadPartnerChanges() {
        try {
            // Emitting Loading first replaces any earlier Success or Error before each new fetch.
            _statePartnerChanges.emit(Result.Loading)
            val response = api.getPartnerChanges()
            _statePartnerChanges.emit(Result.Success(response))
        } catch (error: Exception) {
            _statePartnerChanges.emit(Result.Error(error))
        }
    }

    fun sendPartnerCode(code: String, type: String = "change_request"): Flow<Unit> = api
        .sendPartnerCode(
            createPartner = SendPartnerCodeRequest(
                data = SendPartnerCodeRequest.Data(
                    type = type,
                    attributes = SendPartnerCodeRequest.Data.Code(code = code)
                )
            )
        )
}
