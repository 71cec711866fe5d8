package com.valvonix.partners.profile.domain.interactor

import com.valvonix.partners.domain.user.interactor.IdentifyUserInteractor

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import timber.log.Timber

class VerificationInteractor {
    private val identifyUserInteractor = IdentifyUserInteractor()

    fun updateProfileData() {
        // Returns at once; the fetch runs in GlobalScope, so it is not cancelled with the
        // caller, and its failures are caught inside it.
        GlobalScope.launch {
            try {
                identifyUserInteractor.fetchIdentifyUserModel()
            } catch (e: Exception) {
                Timber.e("Error update profile data: ${e.stackTraceToString()}")
            }
        }
    }

    suspend fun checkAndUpdateData() {
        identifyUserInteractor.checkAndUpdateIdentifyUserData()
    }
}
