/*
 * Loads the user's sessions into a screen state and handles the screen's back, 2FA and
 * close-other-sessions actions. On construction it collects the session list, turns each response
 * item into an ActiveSessionUiState through parseSessions, and splits the list in _uiState into
 * the current session and the rest. Closing the other sessions starts from the confirm button of
 * the question sheet and removes the closed ids from the stored list. Navigation and bottom sheets
 * go through CoordinatorInteractor.
 */
package com.valvonix.partners.active_session.presentation.sessions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvonix.partners.R
import com.valvonix.partners.active_session.domain.interactor.ActiveSessionInteractor
import com.valvonix.partners.active_session.domain.model.ActiveSessionUiState
import com.valvonix.partners.active_session.domain.model.DeviceType
import com.valvonix.partners.active_session.domain.model.SessionAttributesUI
import com.valvonix.partners.coordinator.BottomSheetScreen
import com.valvonix.partners.coordinator.ComposeScreen
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.domain.interactor.ResourceInteractor
import com.valvonix.partners.security.domain.interactor.TwoFaInteractor
import com.valvonix.partners.services.local_store.interactor.UserDataStoreInteractor
import com.valvonix.partners.services.network.response.ActiveSessionResponse
import com.valvonix.partners.services.network.response.Status2FAValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

internal class ActiveSessionScreenVM : ViewModel() {

    private val _uiState = MutableStateFlow(ActiveSessionScreenUiState())
    val uiState: StateFlow<ActiveSessionScreenUiState> = _uiState

    private val coordinatorInteractor = CoordinatorInteractor()
    private val activeSessionInteractor = ActiveSessionInteractor()
    private val resourceInteractor = ResourceInteractor()
    private val twoFAInteractor = TwoFaInteractor()

    private val userDataStoreInteractor = UserDataStoreInteractor()

    private val userInteractor = UserDataStoreInteractor()

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block must
     * stay below the interactor fields that init() reads.
     */
    init {
        init()
    }

    private fun clickBack() {
        coordinatorInteractor.onBack()
    }

    private fun clickTo2FA() {
        // A FORBIDDEN status leads straight to the verification sheet without reading the stored
        // count.
        if (twoFAInteractor.status2Fa.value == Status2FAValue.FORBIDDEN) {
            coordinatorInteractor.showBottomSheet(BottomSheetScreen.VerifyForSecurityBottomSheet)
        } else {
            viewModelScope.launch {
                // Only the first stored value is read, with 0 when the flow ends empty or gives
                // null; a count of 2 or less shows the verification sheet, while 3 opens the
                // TwoFaAuth screen.
                if ((userDataStoreInteractor.lastCountVerificationItems.firstOrNull()
                        ?: 0) <= 2
                ) {
                    coordinatorInteractor.showBottomSheet(BottomSheetScreen.VerifyForSecurityBottomSheet)
                } else {
                    coordinatorInteractor.add(
                        screen = ComposeScreen.TwoFaAuth,
                    )
                }
            }
        }
    }

    fun closeAllOtherSessions() {
        viewModelScope.launch(Dispatchers.IO) {
            // catch only handles failures of the request flow itself, which push the error screen;
            // an exception thrown inside the collect block below is not caught there.
            activeSessionInteractor.closeAllOtherSessions(userUid = userInteractor.uid)
                .catch { error ->
                    coordinatorInteractor.add(screen = ComposeScreen.ActiveSessionError)
                }
                .collect { data ->
                    val response = data.data.map { it.id }
                    // Every session whose id is in the response is dropped; with other sessions a,
                    // b and c and a response listing a and c, only b stays.
                    val temp = uiState.value.otherSessions.toMutableList().filter { item ->
                        !response.contains(item.id)
                    }
                    _uiState.update { state -> state.copy(otherSessions = temp) }
                    // The success screen is pushed once for each emitted response.
                    coordinatorInteractor.add(screen = ComposeScreen.ActiveSessionSuccess)
                }
        }
    }

    /**
     * Failures of the request and of parseSessions both surface in this flow, so the catch in
     * init() handles either.
     */
    private fun getAllSessions(): Flow<List<ActiveSessionUiState>> =
        activeSessionInteractor.getAllSessions(userUid = userInteractor.uid)
            .map { response ->
                response.data.mapNotNull {
                    parseSessions(it)
                }
            }

    private fun init() = viewModelScope.launch {
        // Load errors are logged and end loading with the listeners set; the lists keep their
        // previous state.
        getAllSessions()
            .catch { e ->
                Timber.e(e)
                // false is passed by position as the state's first parameter, the same as on the
                // success path.
                _uiState.update {
                    it.copy(
                        false,
                        onBack = ::clickBack,
                        on2Fa = ::clickTo2FA,
                        onBottomSheetQuestion = ::openBottomSheetQuestion,
                    )
                }
            }
            .collect { data ->
                val curr = data.firstOrNull { it.attributes.isCurrentSession }
                // The click listeners are set once the first list arrives or the load fails; until
                // then the state keeps its defaults.
                _uiState.update {
                    it.copy(
                        false,
                        currentSession = curr,
                        otherSessions = data.filter { item -> item.id != curr?.id },
                        onBack = ::clickBack,
                        on2Fa = ::clickTo2FA,
                        onBottomSheetQuestion = ::openBottomSheetQuestion,
                    )
                }
            }
    }

    private fun openBottomSheetQuestion() {
        // The confirm button hides the sheet before starting closeAllOtherSessions; cancel only
        // hides it.
        coordinatorInteractor.showBottomSheet(
            BottomSheetScreen.SimpleBottomSheet(
                title = resourceInteractor.getStringResource(R.string.do_you_want_to_do_this),
                subtitle = resourceInteractor.getStringResource(R.string.do_you_want_to_do_this_subtitle),
                buttonLabel2 = resourceInteractor.getStringResource(R.string.cancel),
                onClickBtn2 = {
                    coordinatorInteractor.hideBottomSheet()
                },
                buttonLabel1 = resourceInteractor.getStringResource(R.string.confirm),
                onClickBtn1 = {
                    coordinatorInteractor.hideBottomSheet()
                    closeAllOtherSessions()
                }
            )
        )
    }

    /**
     * A missing lastIp becomes an empty string, and the device type and last-activity date are
     * converted through DeviceType.map and convertDate.
     */
    private fun parseSessions(it: ActiveSessionResponse.Data) = ActiveSessionUiState(
        id = it.id,
        attributes = SessionAttributesUI(
            isCurrentSession = it.attributes.isCurrentSession,
            deviceType = DeviceType.map(it.attributes.deviceType),
            isActive = it.attributes.isActive,
            lastIp = it.attributes.lastIp ?: "",
            userAgent = it.attributes.userAgent,
            signedIn = it.attributes.signedIn,
            lastActivity = activeSessionInteractor.convertDate(it.attributes.lastActivity)
        )
    )
}
