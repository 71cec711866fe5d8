/*
 * Drives a four-digit PIN check screen and publishes its whole UI as one immutable
 * PinVerifyScreenUiState through a StateFlow. Every button handler rebuilds the state with copy
 * inside an atomic update, and the state carries method references back into this class so the
 * view can call them. Typed digits go through onClickPinItem, changePinValueUiState redraws the
 * dots, and verifyPin asks UserPinInteractor to check a full PIN. A correct PIN or a successful
 * fingerprint goes through onPinVerified, which later calls the outer onPinCorrectEntered
 * callback. Wrong PINs are counted, and exit and third-failure alerts log out through
 * CoordinatorInteractor.
 */
package com.valvonix.partners.pin.presentation.verify

import com.valvonix.partners.R
import com.valvonix.partners.auth.domain.interactor.UserPinInteractor
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.coordinator.IAction
import com.valvonix.partners.domain.interactor.FingerprintInteractor
import com.valvonix.partners.domain.interactor.ResourceInteractor
import com.valvonix.partners.domain.model.FingerprintState
import com.valvonix.partners.pin.presentation.PinBlockUiState
import com.valvonix.partners.pin.presentation.PinValueUiState
import com.valvonix.partners.services.local_store.interactor.AppDataStoreInteractor
import com.valvonix.uikit.design_system.view.alert.state.AlertActionUiState
import com.valvonix.uikit.design_system.view.alert.state.AlertUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

/**
 * Needs a scope that outlives the screen's coroutines, since PIN checks, fingerprint setup and the
 * delayed success callback are all launched into it.
 */
class PinVerifyScreenVM(
    private val coroutineScope: CoroutineScope,
) {
    private val coordinatorInteractor = CoordinatorInteractor()
    private val resourceInteractor = ResourceInteractor()
    /**
     * UserPinInteractor is used as is, without a constructor call, unlike the other interactors.
     */
    private val userPinInteractor = UserPinInteractor
    private val appDataStoreInteractor = AppDataStoreInteractor()
    private val fingerprintInteractor = FingerprintInteractor()

    /**
     * Property initializers run in order before the init block, so this flow already exists when
     * initFingerPrint launches and updates it.
     */
    private val _uiStateFlow = MutableStateFlow(initUiState())
    val uiStateFlow = _uiStateFlow.asStateFlow()

    init {
        initFingerPrint()
    }

    /**
     * The fingerprint button is shown only when the sensor reports READY and the stored touch-id
     * flag is true; if that flag's flow ends without a value, it counts as disabled. When both
     * hold, the prompt opens at once, without a tap.
     */
    private fun initFingerPrint() {
        coroutineScope.launch {
            val isSensorReady = fingerprintInteractor.isSensorStateAt(FingerprintState.READY)
            val isTouchIdEnabled = appDataStoreInteractor.isTouchIdEnabled().firstOrNull() ?: false
            val isFingerprintEnabled = isSensorReady && isTouchIdEnabled
            _uiStateFlow.updateAndGet {
                it.copy(
                    pinBlockUiState = it.pinBlockUiState.copy(
                        isBtnFingerPrintBtnVisible = isFingerprintEnabled
                    )
                )
            }
            if (isFingerprintEnabled) startFingerPrint()
        }
    }

    private fun initUiState(): PinVerifyScreenUiState {
        // The outer callback starts as a no-op, so a success before onChangeOuterUiState supplies
        // a real one leads nowhere.
        return PinVerifyScreenUiState(
            outerUiState = PinVerifyScreenOuterUiState(onPinCorrectEntered = {}),
            alertUiState = null,
            inputCodeAttempts = 0,
            onBack = this::onBack,
            onChangeOuterUiState = this::onChangeOuterUiState,
            pinBlockUiState = PinBlockUiState(
                isBtnFingerPrintBtnVisible = false,
                isPinError = false,
                currentPinEntered = "",
                pinValue1UiState = PinValueUiState.EMPTY,
                pinValue2UiState = PinValueUiState.EMPTY,
                pinValue3UiState = PinValueUiState.EMPTY,
                pinValue4UiState = PinValueUiState.EMPTY,
                onClickPinItem = this::onClickPinItem,
                onClickExit = this::onClickExit,
                onClickClear = this::onClickClear,
                onClickFingerPrint = this::startFingerPrint,
            ),
            false,
        )
    }

    /**
     * Derives the four dots from the entered length: "27" gives FILL, FILL, EMPTY, EMPTY. Length 4
     * or more fills all four, and it overwrites any ERROR or SUCCESS dots.
     */
    private fun changePinValueUiState(
        curUiState: PinVerifyScreenUiState
    ): PinVerifyScreenUiState {
        val newPinValueUiState = curUiState.pinBlockUiState.copy(
            pinValue1UiState = if (curUiState.pinBlockUiState.currentPinEntered.isNotEmpty()) {
                PinValueUiState.FILL
            } else {
                PinValueUiState.EMPTY
            },
            pinValue2UiState = if (curUiState.pinBlockUiState.currentPinEntered.length > 1) {
                PinValueUiState.FILL
            } else {
                PinValueUiState.EMPTY
            },
            pinValue3UiState = if (curUiState.pinBlockUiState.currentPinEntered.length > 2) {
                PinValueUiState.FILL
            } else {
                PinValueUiState.EMPTY
            },
            pinValue4UiState = if (curUiState.pinBlockUiState.currentPinEntered.length > 3) {
                PinValueUiState.FILL
            } else {
                PinValueUiState.EMPTY
            },
        )
        return curUiState.copy(
            pinBlockUiState = newPinValueUiState
        )
    }

    private fun onBack() {
    }

    /**
     * The outer state holds onPinCorrectEntered, which the success and alert paths read from the
     * current state when they fire, so a replacement here takes effect for them.
     */
    private fun onChangeOuterUiState(outerUiState: PinVerifyScreenOuterUiState) {
        _uiStateFlow.updateAndGet { state ->
            state.copy(
                outerUiState = outerUiState,
            )
        }
    }

    /**
     * Drops the last digit, so "123" becomes "12". On empty input the PIN stays empty and the dots
     * are just recomputed.
     */
    private fun onClickClear() {
        _uiStateFlow.updateAndGet { curUiState: PinVerifyScreenUiState ->
            val newPinCode = if (curUiState.pinBlockUiState.currentPinEntered.isEmpty()) {
                curUiState.pinBlockUiState.currentPinEntered
            } else {
                curUiState.pinBlockUiState.currentPinEntered.substring(
                    startIndex = 0,
                    endIndex = curUiState.pinBlockUiState.currentPinEntered.length - 1,
                )
            }
            changePinValueUiState(
                curUiState = curUiState.copy(
                    pinBlockUiState = curUiState.pinBlockUiState.copy(
                        currentPinEntered = newPinCode
                    )
                )
            )
        }
    }

    private fun onClickPinItem(pinItemValue: String) {
        // Set inside the update lambda so the code after it knows whether a digit was accepted. A
        // fifth digit is ignored and starts no check.
        var isDigitAdded = false
        _uiStateFlow.update { curUiState: PinVerifyScreenUiState ->
            isDigitAdded = curUiState.pinBlockUiState.currentPinEntered.length < 4
            if (isDigitAdded) {
                val newPinCode = curUiState.pinBlockUiState.currentPinEntered + pinItemValue
                changePinValueUiState(
                    curUiState = curUiState.copy(
                        pinBlockUiState = curUiState.pinBlockUiState.copy(
                            currentPinEntered = newPinCode
                        )
                    )
                )
            } else {
                curUiState
            }
        }
        // Runs after every accepted digit, because verifyPin itself decides whether the PIN is
        // complete.
        if (isDigitAdded) verifyPin()
    }

    // Checks the PIN once four digits are entered; the third failed attempt shows a logout alert.
    private fun verifyPin() {
        coroutineScope.launch {
            // Only a PIN of exactly four digits is checked. Shorter input leaves the state
            // unchanged, so this runs harmlessly after every added digit.
            _uiStateFlow.updateAndGet { curUiState: PinVerifyScreenUiState ->
                if (curUiState.pinBlockUiState.currentPinEntered.length == 4) {
                    val checkYourCredentialsSuccess =
                        userPinInteractor.verifyPin(curUiState.pinBlockUiState.currentPinEntered)
                    // A correct PIN keeps the attempt count and the entered digits, and it only
                    // changes the dots to SUCCESS.
                    if (checkYourCredentialsSuccess) {
                        onPinVerified(curUiState = curUiState)
                    } else {
                        // The alert appears only when the count reaches exactly 3. A fourth or
                        // later failure sets alertUiState back to null while the count keeps
                        // growing.
                        val count = curUiState.inputCodeAttempts + 1
                        curUiState.copy(
                            alertUiState = if (count == 3) {
                                AlertUiState(
                                    title = resourceInteractor.getStringResource(R.string.long_text2),
                                    message = resourceInteractor.getStringResource(R.string.long_text3),
                                    action1 = AlertActionUiState(
                                        resourceInteractor.getStringResource(R.string.ok),
                                        true,
                                        {
                                            // This logs out first and then calls the outer
                                            // callback read from the state at click time, not from
                                            // when the alert was built.
                                            forceLogout()
                                            closeAlertDialog()
                                            uiStateFlow.value.outerUiState.onPinCorrectEntered()
                                        },
                                        "PinEnterScreen.AlertDialog.Button.Ok",
                                    )
                                )
                            } else {
                                null
                            },
                            inputCodeAttempts = count,
                            pinBlockUiState = curUiState.pinBlockUiState.copy(
                                isPinError = true,
                                currentPinEntered = "",
                                pinValue1UiState = PinValueUiState.ERROR,
                                pinValue2UiState = PinValueUiState.ERROR,
                                pinValue3UiState = PinValueUiState.ERROR,
                                pinValue4UiState = PinValueUiState.ERROR,
                            )
                        )
                    }
                } else {
                    curUiState
                }
            }
        }
    }

    /**
     * Asks for confirmation before leaving: OK logs out and calls the outer callback, while cancel
     * only removes the alert and keeps the entered digits.
     */
    private fun onClickExit() {
        _uiStateFlow.updateAndGet { curUiState ->
            curUiState.copy(
                alertUiState = AlertUiState(
                    message = resourceInteractor.getStringResource(R.string.long_text5),
                    action1 = AlertActionUiState(
                        resourceInteractor.getStringResource(R.string.ok),
                        true,
                        {
                            forceLogout()
                            closeAlertDialog()
                            uiStateFlow.value.outerUiState.onPinCorrectEntered()
                        },
                        "PinEnterScreen.AlertDialog.Button.Ok",
                    ),
                    action2 = AlertActionUiState(
                        resourceInteractor.getStringResource(R.string.cancel),
                        false,
                        {
                            closeAlertDialog()
                        },
                        "PinEnterScreen.AlertDialog.Button.Cancel",
                    )
                )
            )
        }
    }

    private fun onPinVerified(
        curUiState: PinVerifyScreenUiState,
    ): PinVerifyScreenUiState {
        // The 300 ms delay lets the SUCCESS dots render before the outer callback runs. The
        // callback is read from the flow after the delay, not from curUiState.
        coroutineScope.launch {
            delay(300)
            _uiStateFlow.value.outerUiState.onPinCorrectEntered()
        }
        return curUiState.copy(
            pinBlockUiState = curUiState.pinBlockUiState.copy(
                pinValue1UiState = PinValueUiState.SUCCESS,
                pinValue2UiState = PinValueUiState.SUCCESS,
                pinValue3UiState = PinValueUiState.SUCCESS,
                pinValue4UiState = PinValueUiState.SUCCESS,
            )
        )
    }

    /**
     * Also bound to the fingerprint button. A successful scan goes through the same onPinVerified
     * path as a correct PIN and leaves the attempt count unchanged.
     */
    private fun startFingerPrint() {
        coordinatorInteractor.doAction(
            action = IAction
                .Fingerprint(
                    onSuccess = {
                        _uiStateFlow.updateAndGet { curUiState ->
                            onPinVerified(curUiState)
                        }
                    }
                )
        )
    }

    fun forceLogout() {
        coordinatorInteractor.forceLogout()
    }

    /**
     * This removes only the alert and keeps inputCodeAttempts, so later failures keep counting
     * from the current total.
     */
    fun closeAlertDialog() {
        _uiStateFlow.updateAndGet { curUiState ->
            curUiState.copy(
                alertUiState = null
            )
        }
    }
}
