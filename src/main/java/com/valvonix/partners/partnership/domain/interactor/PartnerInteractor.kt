/*
 * Exposes partnership data to callers by wrapping a local repository, which holds the current
 * partner as a StateFlow, and a remote repository, which loads partner changes, sends a code and
 * cancels a request. Partner changes are read from a flow on the PartnershipRepository class
 * itself. getPartnerChanges passes that flow's Start, Loading and Error states through unchanged.
 * Only Success payloads are converted from the network response into PartnerData lists.
 */
package com.valvonix.partners.partnership.domain.interactor

import com.valvonix.partners.partnership.domain.model.PartnerData
import com.valvonix.partners.partnership.domain.model.PartnerStatus
import com.valvonix.partners.partnership.domain.repository.PartnershipLocalRepository
import com.valvonix.partners.partnership.domain.repository.PartnershipRepository
import com.valvonix.partners.partnership.domain.repository.Result
import com.valvonix.partners.services.network.response.PartnerChangesResponse
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow

class PartnerInteractor {

    /**
     * Each interactor builds its own repository instances, but getPartnerChanges reads a flow
     * reached through the class name, so it is shared across instances.
     */
    private val repository = PartnershipRepository()
    private val localRepository = PartnershipLocalRepository()

    fun getPartnership(): StateFlow<PartnerData?> {
        return localRepository.partnership
    }

    suspend fun loadPartnerChanges() {
        repository.loadPartnerChanges()
    }

    fun getPartnerChanges(): Flow<Result<List<PartnerData>>> {
        val partnerChangesFlow = PartnershipRepository.statePartnerChanges
        // A cold flow, so each collector runs its own collection of the shared flow and repeats
        // the mapping.
        return flow {
            partnerChangesFlow.collect {
                when (it) {
                    is Result.Start -> emit(it)
                    is Result.Loading -> emit(it)
                    is Result.Error -> emit(it)
                    is Result.Success -> emit(Result.Success(data = it.data.toModel()))
                }
            }
        }
    }

    fun sendCode(code: String): Flow<Unit> {
        return repository.sendPartnerCode(code)
    }

    fun cancelRequest(): Flow<Any> {
        return repository.cancelRequest()
    }

    fun setPartnership(partnerData: PartnerData) {
        localRepository.setPartnership(partnerData = partnerData)
    }

    private fun PartnerChangesResponse.toModel(): List<PartnerData> {
        return this.data.map { item ->
            val status = statusMapper(status = item.attributes.status)

            val pattern = "dd.MM.yyyy, HH:mm"
            val simpleDateFormat = SimpleDateFormat(pattern, Locale.ENGLISH)
            // The timestamp is treated as seconds and scaled to milliseconds, so 0 formats as
            // "01.01.1970, 00:00" when the default time zone is UTC.
            val date = simpleDateFormat.format(item.attributes.timestamp * 1000)

            PartnerData(
                type = item.type,
                id = item.id,
                attributes = PartnerData.Attributes(
                    id = item.attributes.id,
                    status = status,
                    code = item.attributes.code,
                    date = date,
                    timestamp = item.attributes.timestamp,
                    comment = item.attributes.comment
                ),
                links = PartnerData.Link(
                    self = item.links.self
                )

            )
        }
    }

    /**
     * Any status string that matches no entry falls back to CANCELED.
     */
    private fun statusMapper(status: String): PartnerStatus {
        return PartnerStatus.entries.find {
            it.status == status
        } ?: PartnerStatus.CANCELED
    }

}
