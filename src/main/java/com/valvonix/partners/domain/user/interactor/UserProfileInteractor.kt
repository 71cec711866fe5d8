/*
 * Loads the user's profile from the remote repository, writes the blocked flag and the partner
 * manager's contacts to local storage, and publishes a mapped profile through a shared repository
 * flow. In getUserProfileData, the first emission goes to handlerProfileResp, which writes the
 * blocked flag, then the manager data, and the profile last. Observers of the flow therefore see a
 * new profile only after those local fields are written. getUserProfile and getUserProfileFlow
 * only read the repository state and never fetch.
 */
package com.valvonix.partners.domain.user.interactor

import com.valvonix.partners.domain.interactor.UserAuthorisedInteractor
import com.valvonix.partners.domain.user.entity.AdditionalVerification
import com.valvonix.partners.domain.user.entity.UserProfile
import com.valvonix.partners.domain.user.repository.UserProfileRepository
import com.valvonix.partners.domain.user.repository.UserRemoteRepository
import com.valvonix.partners.services.local_store.interactor.UserDataStoreInteractor
import com.valvonix.partners.services.network.response.UserProfileResponse
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull

class UserProfileInteractor {

    private val userRepository: UserRemoteRepository = UserRemoteRepository()

    private val userDataStoreInteractor: UserDataStoreInteractor = UserDataStoreInteractor()

    private val userProfileRepository: UserProfileRepository = UserProfileRepository

    private val userAuthorisedInteractor = UserAuthorisedInteractor

    /**
     * Writes an empty string to each of the four manager fields, so values from an earlier profile
     * are not left behind.
     */
    private suspend fun dropManagerInfo() {
        userDataStoreInteractor.setPartnerManagerName("")
        userDataStoreInteractor.setPartnerManagerEmail("")
        userDataStoreInteractor.setPartnerManagerPhone("")
        userDataStoreInteractor.setPartnerManagerTelegram("")
    }

    private suspend fun handlerProfileResp(profileResponse: UserProfileResponse) {
        userDataStoreInteractor.setBlockedUser(profileResponse.data.attributes.officeTotalLocked)
        updatePersonalManager(profileResponse)
        val profile = mapToUserProfile(profileResponse)
        userProfileRepository.setData(profile)
    }

    /**
     * Copies attributes one to one, except that a null additional-verification URL becomes an
     * empty string.
     */
    private fun mapToUserProfile(userProfileResp: UserProfileResponse): UserProfile {
        val attributes = userProfileResp.data.attributes
        return UserProfile(
            createdAt = attributes.createdAt,
            firstName = attributes.firstName,
            lastName = attributes.lastName,
            fullName = attributes.fullName,
            loyaltyStatus = attributes.loyaltyStatus,
            goldEquity = attributes.goldEquity,
            goldVolume = attributes.goldVolume,
            goldMaxVolume = attributes.goldMaxVolume,
            goldShow = attributes.goldShow,
            officeLocale = attributes.officeLocale,
            officeHasPayments = attributes.officeHasPayments,
            countryName = attributes.countryName,
            officeTotalLocked = attributes.officeTotalLocked,
            additionalVerification = AdditionalVerification(
                required = attributes.additionalVerification.required,
                url = attributes.additionalVerification.url ?: ""
            ),
            holdDeposits = attributes.holdDeposits,
            holdWithdrawals = attributes.holdWithdrawals,
            verificationType = attributes.verificationType
        )
    }

    private suspend fun updatePersonalManager(userProfile: UserProfileResponse) {
        val personalManager = userProfile.data.attributes.partnerManager
        // A technical manager's details are cleared instead of stored. A missing manager also
        // leaves all four fields empty through the fallbacks below. A present manager with one
        // null field stores an empty string for that field only.
        if(personalManager?.isTechManager == true) {
            dropManagerInfo()
            return
        }
        userDataStoreInteractor.setPartnerManagerName(personalManager?.name ?: "")
        userDataStoreInteractor.setPartnerManagerEmail(personalManager?.email ?: "")
        userDataStoreInteractor.setPartnerManagerPhone(personalManager?.phone ?: "")
        userDataStoreInteractor.setPartnerManagerTelegram(personalManager?.telegram ?: "")
    }

    fun cleanData() {
        userProfileRepository.clean()
    }

    /**
     * Returns the current snapshot without making a network call.
     */
    fun getUserProfile(): UserProfile? {
        return userProfileRepository.dataFlow.value
    }

    suspend fun getUserProfileData() {
        // Unauthorised users trigger no request, and the stored profile stays unchanged.
        if (userAuthorisedInteractor.isUserAuthorised().not()) return
        // Any exception from fetching, mapping or storing is caught and dropped, so the caller
        // sees no error. An empty remote flow changes nothing.
        runCatching {
            userRepository.getUserProfile().firstOrNull()?.let { userProfile ->
                handlerProfileResp(userProfile)
            }
        }
    }

    fun getUserProfileFlow(): StateFlow<UserProfile?> {
        return userProfileRepository.dataFlow
    }
}
