/*
 * Gates the app behind a four-character PIN that stays valid for six minutes after a stored
 * timestamp. savePin stores the PIN together with the current time. checkPinActual compares that
 * time plus the period with the current time. awaitActualPin suspends on a shared flow until
 * verifyPin succeeds. Because this is an object, every caller shares the same event flow and
 * stored values.
 */
package com.valvonix.partners.auth.domain.interactor

import com.valvonix.partners.domain.interactor.UserAuthorisedInteractor
import com.valvonix.partners.services.local_store.interactor.AppDataStoreInteractor
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

object UserPinInteractor {

    /**
     * 60 * 6 = 360 seconds; checkPinActual multiplies it by 1000 so it can be compared with
     * millisecond times.
     */
    val PIN_ACTUAL_PERIOD_IN_SECOND = 60 * 6

    private val userAuthorisedInteractor = UserAuthorisedInteractor
    private val appDataStoreInteractor = AppDataStoreInteractor()

    /**
     * Notification of the fact of successful validation
     * pin-code after authorization user
     * */
    private val pinActualEvent = MutableSharedFlow<Unit>()

    /**
     * Await validation
     * pin-code after authorization
     * */
    suspend fun awaitActualPin() {
        // Both null (not authorised or no PIN) and true return at once, and only false suspends.
        // The shared flow has no replay, so the call resumes only on a successful verifyPin that
        // emits after collection starts.
        if(checkPinActual() != false) return
        else pinActualEvent.first()
    }

    /**
     * Check for validity of the previously entered PIN code
     * */
    suspend fun checkPinActual(): Boolean? {
        if(!userAuthorisedInteractor.isUserAuthorised()) return null

        val currentPinCode = appDataStoreInteractor.getPinCodeFlow().firstOrNull() ?: return null
        if(currentPinCode.isEmpty()) return null

        // A missing timestamp counts as 0, so a stored PIN is then treated as expired. Example:
        // saved at T, now T+300000 gives true, now T+400000 gives false.
        val dateTime = appDataStoreInteractor.getSwitchingAppToBackgroundDateInMs().firstOrNull() ?: 0L

        return !((dateTime + PIN_ACTUAL_PERIOD_IN_SECOND * 1000) < System.currentTimeMillis())
    }

    /**
     * Save PIN code together with the current time
     * */
    suspend fun savePin(pinCode: String) {
        appDataStoreInteractor.setPinCode(pinCode)
        // Saving writes the current time to the background-date key, which restarts the six-minute
        // window.
        appDataStoreInteractor.setSwitchingAppToBackgroundDateInMs(System.currentTimeMillis())
    }

    /**
     * Entered PIN code must be verified
     * */
    suspend fun verifyPin(pinValue: String): Boolean {
        val currentPinCode = appDataStoreInteractor.getPinCodeFlow().firstOrNull()

        // A null stored PIN fails here because null?.length is not equal to 4.
        return if (pinValue.length == 4 &&
            currentPinCode?.length == 4 &&
            currentPinCode == pinValue) {
            // This emit resumes any callers suspended in awaitActualPin.
            pinActualEvent.emit(Unit)
            true
        } else {
            false
        }
    }
}
