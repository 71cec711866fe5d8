/*
 * Drives a two-step PIN setup screen: keypad digits build a four-character entry held in one state
 * flow, and the fourth digit triggers a check. In the create step, codes such as 1234, 4321 or
 * 7777 are rejected with an error dialog. Any other code is kept as the candidate, and the screen
 * moves to the confirm step with an empty entry. In the confirm step, a match starts the PIN save,
 * shows the dots as success, and then either asks about biometrics or goes home once the save
 * finishes; a mismatch shows an error and clears the entry. Back and clear return from confirm to
 * create, while exit and going home reset the state through onCleared.
 */
package com.valvonix.partners.pin.presentation.create

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvonix.partners.R
import com.valvonix.partners.auth.domain.interactor.AuditForAuthInteractor
import com.valvonix.partners.auth.domain.interactor.UserPinInteractor
import com.valvonix.partners.coordinator.AlertDialogScreen
import com.valvonix.partners.coordinator.ComposeScreen
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.domain.interactor.FingerprintInteractor
import com.valvonix.partners.domain.interactor.ResourceInteractor
import com.valvonix.partners.domain.model.FingerprintState
import com.valvonix.partners.pin.presentation.PinBlockUiState
import com.valvonix.partners.pin.presentation.PinValueUiState
import com.valvonix.partners.services.local_store.interactor.AppDataStoreInteractor
import com.valvonix.uikit.design_system.view.alert.state.AlertActionUiState
import com.valvonix.uikit.design_system.view.alert.state.AlertUiState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PinCreateScreenVM : ViewModel() {
    private val coordinatorInteractor = CoordinatorInteractor()
    private val resourceInteractor = ResourceInteractor()
    private val userPinInteractor = UserPinInteractor
    private val auditForAuthInteractor = AuditForAuthInteractor()
    private val appDataStoreInteractor = AppDataStoreInteractor()
    private val fingerprintInteractor = FingerprintInteractor()
    /**
     * Set only when the confirmation matches, so that the biometric dialog handlers can wait for
     * the PIN write before navigating; it stays null until then.
     */
    private var savingPinJob: Job? = null

    /**
     * The single source of truth for the screen; every user action rewrites it with update, so
     * each change is applied to the latest state.
     */
    private val _uiStateFlow: MutableStateFlow<PinCreateScreenUiState> = MutableStateFlow(initUiState())
    val uiStateFlow: StateFlow<PinCreateScreenUiState> = _uiStateFlow.asStateFlow()

    /**
     * Recomputes all four dots from the entry length and drops any error flag, so the next
     * keypress after an error returns the dots from ERROR to FILL/EMPTY.
     */
    private fun changePinValueUiState(state: PinCreateScreenUiState): PinCreateScreenUiState {
        return state.copy(
            pinBlockUiState = state.pinBlockUiState.copy(
                isPinError = false,
                pinValue1UiState = get1PinState(state),
                pinValue2UiState = get2PinState(state),
                pinValue3UiState = get3PinState(state),
                pinValue4UiState = get4PinState(state),
            ),
        )
    }

    private fun checkEnteredPin() {
        // The lambda's return value becomes the new state: showPinSuccess, showPinError or the
        // confirm-step state built by handlePinCreateStepCodeCheck, or the unchanged state while
        // fewer than four digits are entered.
        _uiStateFlow.update { prevState ->
            if (prevState.pinBlockUiState.currentPinEntered.length == 4) {
                when (prevState.pinCreateStep) {
                    PinCreateStep.CREATE -> {
                        handlePinCreateStepCodeCheck(state = prevState, code = prevState.pinBlockUiState.currentPinEntered)
                    }
                    PinCreateStep.CONFIRM -> {
                        // Compares the code saved in the create step with the code just typed.
                        if (prevState.pinCode == prevState.pinBlockUiState.currentPinEntered) {
                            auditForAuthInteractor.pinConfirmPinsAreCorrectEvent()
                            // Home opens only once the PIN is written: the coordinator sends a
                            // user without a stored PIN back here.
                            val savingPin = viewModelScope.launch {
                                userPinInteractor.savePin(prevState.pinCode)
                            }
                            savingPinJob = savingPin
                            if (isTouchIdEnabled()) {
                                showDialogSwitchOnBiometric()
                            } else {
                                // Without a ready sensor there is no dialog, so after a short
                                // pause the screen waits for the save job and then goes home.
                                viewModelScope.launch {
                                    delay(300)
                                    savingPin.join()
                                    openMainScreen()
                                }
                            }
                            // Becomes the new state, so the dots turn SUCCESS while the save and
                            // navigation run in the background.
                            showPinSuccess(prevState)
                        } else {
                            auditForAuthInteractor.pinCreateErrorCodeNotMatch()
                            showErrorDialog(
                                message = resourceInteractor.getStringResource(R.string.long_text4),
                                onClickOk = null
                            )
                            // Stays in the confirm step and keeps pinCode, so the user can retype
                            // the confirmation without choosing a new PIN.
                            showPinError(prevState)
                        }
                    }
                }
            } else {
                prevState
            }
        }
    }

    /**
     * Fresh keypad state with no digits and empty dots; the click callbacks are references back
     * into this class, and the fingerprint button is hidden and does nothing on this screen.
     */
    private fun initPinBlockUiState(): PinBlockUiState {
        return PinBlockUiState(
            isBtnFingerPrintBtnVisible = false,
            isPinError = false,
            currentPinEntered = "",
            pinValue1UiState = PinValueUiState.EMPTY,
            pinValue2UiState = PinValueUiState.EMPTY,
            pinValue3UiState = PinValueUiState.EMPTY,
            pinValue4UiState = PinValueUiState.EMPTY,
            onClickPinItem = ::onClickPinItem,
            onClickExit = ::onClickExit,
            onClickClear = ::onClickClear,
            onClickFingerPrint = {},
        )
    }

    /**
     * Starting state: the create step with no candidate code. onCleared also uses it to reset the
     * screen.
     */
    private fun initUiState(): PinCreateScreenUiState {
        return PinCreateScreenUiState(
            isLoading = false,
            isRefresh = false,
            isSkeleton = true,
            isError = false,
            enabled = true,
            pinCreateStep = PinCreateStep.CREATE,
            pinCode = "",
            pinBlockUiState = initPinBlockUiState(),
            onBack = ::onBack,
        )
    }

    /**
     * For codes shorter than two characters the loop never runs and the result is true; only
     * four-character codes reach it here.
     */
    private fun isAllCharactersEqual(code: String): Boolean {
        val chars: CharArray = code.toCharArray()
        for (i in 0 until chars.size - 1) {
            if (chars[i] != chars[i + 1]) return false
        }
        return true
    }

    // True when every digit differs from the next by one, read forwards or backwards (e.g. 1234 or 4321).
    private fun isAscOrDescCode(code: String): Boolean {
        // Char subtraction yields the difference of character codes, so '2' - '1' is 1.
        val asc: CharArray = code.toCharArray()
        val desc: CharArray = code.toCharArray().reversedArray()
        var isAsc = true
        var isDesc = true
        // For 1234, the asc pass sees steps 1,1,1 and stays true. For 4321, the reversed copy
        // reads 1234, so desc stays true. For 1357, both fail because the steps are 2.
        for (i in 0 until code.lastIndex) {
            if (asc[i + 1] - asc[i] != 1) isAsc = false
            if (desc[i + 1] - desc[i] != 1) isDesc = false
        }
        return isAsc || isDesc
    }

    private fun isTouchIdEnabled(): Boolean {
        // A ready sensor decides whether the user is asked to turn on biometric login after the
        // PIN is confirmed.
        return fingerprintInteractor.isSensorStateAt(FingerprintState.READY)
    }

    fun onBack() {
        // In the create step Back is ignored; in the confirm step it discards the candidate code
        // and starts over.
        _uiStateFlow.update { prevState ->
            when (prevState.pinCreateStep) {
                PinCreateStep.CREATE -> prevState
                PinCreateStep.CONFIRM -> setStepCreate(prevState)
            }
        }
    }

    fun onClickClear() {
        _uiStateFlow.update { prevState ->
            val newCodeEntered = if (prevState.pinBlockUiState.currentPinEntered.isEmpty()) {
                prevState.pinBlockUiState.currentPinEntered
            } else {
                prevState.pinBlockUiState.currentPinEntered.dropLast(1)
            }

            // Returns to the create step only when the confirm-step entry is already empty and no
            // error is showing. After a mismatch, the first clear only removes the error dots, and
            // a second clear goes back.
            val newState = if (
                prevState.let { it.pinCreateStep == PinCreateStep.CONFIRM && it.pinBlockUiState.currentPinEntered.isEmpty() } &&
                !prevState.pinBlockUiState.isPinError
            ) {
                setStepCreate(prevState)
            } else {
                prevState
            }

            // The keypad part is rebuilt from prevState with the shortened entry, and the dots are
            // then recomputed from its length.
            changePinValueUiState(
                state = newState.copy(
                    pinBlockUiState = prevState.pinBlockUiState.copy(
                        currentPinEntered = newCodeEntered,
                    ),
                ),
            )
        }
    }

    fun onClickExit() {
        auditForAuthInteractor.pinCreateOnClickBtnExit()
        // The state is reset before logout, so a return to this screen starts from the create
        // step.
        viewModelScope.launch {
            onCleared()
            coordinatorInteractor.logout()
        }
    }

    fun onClickPinItem(pinItemValue: String) {
        var isDigitAdded = false
        // isDigitAdded is captured from inside the lambda, so the four-digit check runs only when
        // this press actually added a digit; presses on a full entry change nothing.
        _uiStateFlow.update { prevState ->
            isDigitAdded = prevState.pinBlockUiState.currentPinEntered.length < 4
            if (prevState.pinBlockUiState.currentPinEntered.length < 4) {
                val newState = prevState.copy(
                    pinBlockUiState = prevState.pinBlockUiState.copy(
                        currentPinEntered = "${prevState.pinBlockUiState.currentPinEntered}$pinItemValue",
                    ),
                )
                changePinValueUiState(state = newState)
            } else {
                prevState
            }
        }

        // Runs as a separate update after the digit is stored, so checkEnteredPin sees the new
        // length.
        if (isDigitAdded) checkEnteredPin()
    }

    private fun openMainScreen() {
        // Clearing the back stack keeps Back from reaching the PIN screens after setup; the state
        // is then reset for any later visit.
        coordinatorInteractor.add(ComposeScreen.HomeScreen, isClearBackStack = true)
        onCleared()
    }

    /**
     * Dot n is FILL once at least n digits are entered; for the entry "12", dots 1 and 2 are FILL
     * and dots 3 and 4 are EMPTY.
     */
    private fun get1PinState(state: PinCreateScreenUiState): PinValueUiState {
        return if (state.pinBlockUiState.currentPinEntered.isNotEmpty()) {
            PinValueUiState.FILL
        } else {
            PinValueUiState.EMPTY
        }
    }

    private fun get2PinState(state: PinCreateScreenUiState): PinValueUiState {
        return if (state.pinBlockUiState.currentPinEntered.length > 1) {
            PinValueUiState.FILL
        } else {
            PinValueUiState.EMPTY
        }
    }

    private fun get3PinState(state: PinCreateScreenUiState): PinValueUiState {
        return if (state.pinBlockUiState.currentPinEntered.length > 2) {
            PinValueUiState.FILL
        } else {
            PinValueUiState.EMPTY
        }
    }

    private fun get4PinState(state: PinCreateScreenUiState): PinValueUiState {
        return if (state.pinBlockUiState.currentPinEntered.length > 3) {
            PinValueUiState.FILL
        } else {
            PinValueUiState.EMPTY
        }
    }

    /**
     * Rejected codes clear the entry and stay in the create step. An accepted one, such as 1357 or
     * 1212, is stored as pinCode, and the entry is reset for the confirmation.
     */
    private fun handlePinCreateStepCodeCheck(state: PinCreateScreenUiState, code: String): PinCreateScreenUiState {
        auditForAuthInteractor.pinSettingPinCodesEvent()
        return if (isAscOrDescCode(code) || isAllCharactersEqual(code)) {
            showErrorDialog(
                message = resourceInteractor.getStringResource(R.string.long_text6),
                onClickOk = null,
            )
            showPinError(state)
        } else {
            auditForAuthInteractor.pinConfirmScreenOpenScreenEvent()
            state.copy(
                pinCreateStep = PinCreateStep.CONFIRM,
                pinCode = code,
                pinBlockUiState = initPinBlockUiState(),
            )
        }
    }

    /**
     * Drops the candidate code and the current entry together, so no digits from the confirmation
     * carry over.
     */
    private fun setStepCreate(state: PinCreateScreenUiState): PinCreateScreenUiState {
        return state.copy(
            pinCreateStep = PinCreateStep.CREATE,
            pinCode = "",
            pinBlockUiState = initPinBlockUiState(),
        )
    }

    /**
     * Both buttons record the choice, wait for the PIN save, and then open the home screen.
     */
    private fun showDialogSwitchOnBiometric() {
        coordinatorInteractor.showAlertDialog(
            alertDialogData = AlertDialogScreen.Custom(
                alertDialogUiState = AlertUiState(
                    message = resourceInteractor.getStringResource(R.string.long_text13),
                    action1 = AlertActionUiState(
                        label = resourceInteractor.getStringResource(R.string.ok),
                        isBold = true,
                        onClick = ::onBiometricAccepted,
                        testTag = "PinCreateScreen.AlertDialog.Button.Ok",
                    ),
                    action2 = AlertActionUiState(
                        label = resourceInteractor.getStringResource(R.string.cancel),
                        isBold = false,
                        onClick = ::onBiometricDeclined,
                        testTag = "PinCreateScreen.AlertDialog.Button.Cancel",
                    ),
                ),
            ),
        )
    }

    /**
     * Callers here pass null for onClickOk, so the OK action runs nothing from this class.
     */
    private fun showErrorDialog(message: String, onClickOk: (() -> Unit)?) {
        coordinatorInteractor.showAlertDialog(
            alertDialogData = AlertDialogScreen.Custom(
                alertDialogUiState = AlertUiState(
                    message = message,
                    action1 = AlertActionUiState(
                        label = resourceInteractor.getStringResource(R.string.ok),
                        isBold = true,
                        onClick = { onClickOk?.invoke() },
                        testTag = "PinCreateScreen.AlertDialog.Button.Ok",
                    ),
                ),
            ),
        )
    }

    /**
     * The home screen opens once the preference and the PIN are written: leaving this screen cancels its scope.
     */
    private fun onBiometricAccepted() {
        viewModelScope.launch {
            appDataStoreInteractor.setTouchIdEnabled(value = true)
            // The save job is waited on before leaving the screen; a null job is skipped.
            savingPinJob?.join()
            openMainScreen()
        }
    }

    private fun onBiometricDeclined() {
        viewModelScope.launch {
            // Same order as the accept path, with the preference stored as false.
            appDataStoreInteractor.setTouchIdEnabled(value = false)
            savingPinJob?.join()
            openMainScreen()
        }
    }

    /**
     * Empties the entry and marks every dot as ERROR. The flag is later used by onClickClear and
     * cleared by changePinValueUiState.
     */
    private fun showPinError(state: PinCreateScreenUiState): PinCreateScreenUiState {
        return state.copy(
            pinBlockUiState = state.pinBlockUiState.copy(
                isPinError = true,
                currentPinEntered = "",
                pinValue1UiState = PinValueUiState.ERROR,
                pinValue2UiState = PinValueUiState.ERROR,
                pinValue3UiState = PinValueUiState.ERROR,
                pinValue4UiState = PinValueUiState.ERROR,
            ),
        )
    }

    /**
     * Leaves the entered digits and the step as they are; only the dots change.
     */
    private fun showPinSuccess(state: PinCreateScreenUiState): PinCreateScreenUiState {
        return state.copy(
            pinBlockUiState = state.pinBlockUiState.copy(
                pinValue1UiState = PinValueUiState.SUCCESS,
                pinValue2UiState = PinValueUiState.SUCCESS,
                pinValue3UiState = PinValueUiState.SUCCESS,
                pinValue4UiState = PinValueUiState.SUCCESS,
            ),
        )
    }

    /**
     * Besides the framework call, this is also invoked directly on exit and after navigating home
     * to reset the screen state.
     */
    public override fun onCleared() {
        _uiStateFlow.update {
            initUiState()
        }
    }
}
