/*
 * Fills the shared getId state read from GetIdLocalRepository. loadGetId queries the remote
 * repository with the profile's verification type, or "document" when there is no profile or no
 * type, maps each result to attributes.flow and stores every value. checkAndUpdateGetId loads only
 * while that state is null, and clean resets it to null.
 */
package com.valvonix.partners.domain.getid.interactor

import com.valvonix.partners.domain.getid.repository.GetIdLocalRepository
import com.valvonix.partners.domain.getid.repository.GetIdRemoteRepository
import com.valvonix.partners.domain.user.interactor.UserProfileInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class GetIdInteractor {
    private val userProfileDataInteractor = UserProfileInteractor()
    private val getIdLocalRepository = GetIdLocalRepository()
    private val getIdRemoteRepository = GetIdRemoteRepository()

    private suspend fun setGetId(getId: String?) {
        getIdLocalRepository.setGetId(getId)
    }

    suspend fun checkAndUpdateGetId() {
        if (GetIdLocalRepository.getId.value == null) {
            // The empty collector only drives the flow so that onEach stores the values, because
            // the flow does nothing until it is collected.
            loadGetId().collectLatest { }
        }
    }

    internal suspend fun clean() {
        setGetId(null)
    }

    fun getIdFlow(): StateFlow<String?> = GetIdLocalRepository.getId
    internal fun loadGetId(): Flow<String> =
        getIdRemoteRepository.loadGetId(
            verificationType = userProfileDataInteractor.getUserProfile()?.verificationType
                ?: "document",
        )
            .map {it.attributes.flow}
            .catch {
                // Any upstream failure emits this fixed value instead, and onEach then stores it
                // like a loaded one.
                emit("v7-World-Photo")
            }
            .onEach { setGetId(it) }


}
