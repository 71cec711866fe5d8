/*
 * Drives the phone-confirmation screen by keeping one immutable UI state in a state flow and
 * rebuilding it from the confirmation info that the verification interactor publishes. On creation
 * it subscribes to that info flow and then asks for a refresh. Each emission either keeps the
 * skeleton, requests a fresh code, or fills in the titles, attempts text and resend button, and
 * then restarts the cooldown timer. User actions call the interactors, whose outcomes return
 * either through the same flow or as dialogs and navigation through the coordinator. The countdown
 * timer is owned here and cancelled when the view model is cleared.
 */
package com.valvonix.partners.profile.presentation.phone.confirm

import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvonix.partners.R
import com.valvonix.partners.coordinator.AlertDialogScreen
import com.valvonix.partners.coordinator.ComposeScreen
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.domain.interactor.DateTimeInteractor
import com.valvonix.partners.domain.interactor.ResourceInteractor
import com.valvonix.partners.domain.model.Result
import com.valvonix.partners.domain.user.entity.getDocumentVerifyState
import com.valvonix.partners.domain.user.interactor.IdentifyUserInteractor
import com.valvonix.partners.profile.domain.entity.DeliveryMethod
import com.valvonix.partners.profile.domain.entity.PhoneConfirmCodeError
import com.valvonix.partners.profile.domain.entity.PhoneConfirmInfo
import com.valvonix.partners.profile.domain.interactor.VerificationPhoneInteractor
import com.valvonix.partners.services.network.response.DocumentConformState
import com.valvonix.uikit.design_system.view.alert.state.AlertActionUiState
import com.valvonix.uikit.design_system.view.alert.state.AlertUiState
import com.valvonix.uikit.design_system.view.button.ButtonState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.math.roundToInt

class PhoneConfirmScreenVM : ViewModel() {

    private val coordinatorInteractor = CoordinatorInteractor()
    private val resourceInteractor = ResourceInteractor()
    private val verificationPhoneInteractor = VerificationPhoneInteractor()
    private val dateTimeInteractor = DateTimeInteractor
    private val identifyUserInteractor = IdentifyUserInteractor()

    private val _uiStateFlow = MutableStateFlow(initUiState())
    internal val uiStateFlow: StateFlow<PhoneConfirmScreenUiState> = _uiStateFlow.asStateFlow()

    /**
     * Only one countdown is live at a time, because runTimer cancels the previous one before
     * starting another.
     */
    private var timer: CountDownTimer? = null

    /**
     * The subscription is launched before the refresh, so the collector is set up before the
     * refresh runs. The first load passes true for forceUpdate, while reload passes false.
     */
    init {
        subscribeRelatedData()
        updateConfirmOrderInfo(true)
    }

    /**
     * CountDownTimer callbacks are not tied to viewModelScope, so without this cancel they would
     * keep updating the state after the view model is gone.
     */
    override fun onCleared() {
        timer?.cancel()
        timer = null
        super.onCleared()
    }

    /**
     * The screen starts in skeleton with the pin view disabled and four empty cells. It has no
     * resend button until the first info arrives.
     */
    private fun initUiState() = PhoneConfirmScreenUiState(
        onBack = ::onBack,
        onPinEnter = ::onPinEnter,
        onChangePin = ::onChangePin,
        onClickChat = ::onClickChat,
        onClickReload = ::onClickReload,
        isSkeleton = true,
        isLoading = false,
        isError = false,
        pinViewIsError = false,
        deliveryMethod = null,
        subtitle = "",
        message = null,
        pinCodeMap = getEmptyPin(),
        isRefresh = false,
        pinViewEnabled = false,
        confirmCodeAttemptsText = "",
        btnResendUiState = null,
        isShowSupportCard = false,
    )

    /**
     * A null info means nothing has loaded yet, so the skeleton stays on and no timer starts.
     */
    private fun mapPhoneConfirmInfoToUiState(
        phoneConfirmInfo: PhoneConfirmInfo?,
    ) {
        if (phoneConfirmInfo == null) {
            _uiStateFlow.update {
                it.copy(
                    isSkeleton = true,
                )
            }
            return
        }

        // No usable code yet: request one before leaving the skeleton state
        if (
            uiStateFlow.value.isSkeleton &&
            (phoneConfirmInfo.expired || phoneConfirmInfo.otpDeliveryMethod == null) &&
            phoneConfirmInfo.remainingOtpRequests != 0
        ) {
            // The state is left in skeleton and nothing else is mapped. The refreshed info is
            // expected to come back through the flow and re-enter this method. Because the check
            // requires skeleton, a code that expires after the screen is shown is not re-requested
            // automatically. With remainingOtpRequests at 0 the request is skipped and the screen
            // is built normally.
            requestCode()
            return
        }

        // When no code has been sent yet, the method it will be sent by is used, so the title
        // still matches.
        val otpDeliveryMethod = phoneConfirmInfo.otpDeliveryMethod
            ?: phoneConfirmInfo.nextOtpDeliveryMethod
        // SMS gets a title only, PHONE gets a title and an extra message, and a null method gets
        // an empty title.
        _uiStateFlow.update { uiState ->
            val title = when (otpDeliveryMethod) {
                DeliveryMethod.SMS -> resourceInteractor.getStringResource(R.string.verify_phone_confirm_sms_title)
                DeliveryMethod.PHONE -> resourceInteractor.getStringResource(R.string.verify_phone_confirm_phone_title)
                null -> ""
            }
            val subTitle = when (otpDeliveryMethod) {
                DeliveryMethod.PHONE -> resourceInteractor.getStringResource(R.string.verify_phone_confirm_phone_message)
                DeliveryMethod.SMS, null -> null
            }
            // pinViewEnabled example: 3 attempts left and not expired enables input, while 0
            // attempts or an expired code disables it.
            uiState.copy(
                isSkeleton = false,
                onBack = ::onBack,
                onClickChat = ::onClickChat,
                onPinEnter = ::onPinEnter,
                deliveryMethod = otpDeliveryMethod,
                subtitle = title,
                message = subTitle,
                pinViewEnabled = phoneConfirmInfo.remainingCodeVerificationAttempts != 0 && !phoneConfirmInfo.expired,
                confirmCodeAttemptsText = getAttemptsText(phoneConfirmInfo),
                btnResendUiState = getBtnResendUiState(phoneConfirmInfo.remainingCodeSendCooldown, phoneConfirmInfo.remainingOtpRequests),
                isShowSupportCard = checkShowBtnSupport(phoneConfirmInfo.remainingOtpRequests),
            )
        }
        // This runs after the state update, so the button already shows the full cooldown before
        // the first tick.
        runTimer(phoneConfirmInfo)
    }

    private fun onBack() {
        coordinatorInteractor.onBack()
    }

    /**
     * Any edit to the cells clears the mismatch highlight set after a wrong code.
     */
    private fun onChangePin(pinCodeMap: Map<Int, String>) {
        _uiStateFlow.update {
            it.copy(
                pinCodeMap = pinCodeMap,
                pinViewIsError = false,
            )
        }
    }

    /**
     * The chat screen replaces the phone verification entry, which is popped inclusively.
     */
    private fun onClickChat() {
        coordinatorInteractor.add(
            ComposeScreen.ChatScreen(),
            popUp = ComposeScreen.PhoneVerify,
            inclusive = true,
        )
    }

    /**
     * Going back to skeleton also lets the next emission request a new code automatically if the
     * stored one has expired.
     */
    private fun onClickReload() {
        viewModelScope.launch {
            _uiStateFlow.update {
                it.copy(
                    isSkeleton = true,
                    isError = false,
                )
            }
            updateConfirmOrderInfo(false)
        }
    }

    /**
     * The button stays in LOAD until a new emission or a timer tick rebuilds it through
     * getBtnResendUiState.
     */
    private fun onClickResendCode() {
        _uiStateFlow.update {
            it.copy(
                pinCodeMap = getEmptyPin(),
                pinViewEnabled = false,
                pinViewIsError = false,
                btnResendUiState = it.btnResendUiState?.copy(
                    btnState = ButtonState.LOAD,
                )
            )
        }
        requestCode()
    }

    /**
     * isLoading is set before the suspending call and cleared after every outcome. Only
     * CodeMismatch clears the cells and marks them as wrong. CodeExpired and Other show a dialog
     * and leave the input as it was. Empty and Unknown switch to the error screen, which has a
     * reload action.
     */
    private fun onPinEnter(code: String) {
        viewModelScope.launch {
            _uiStateFlow.update {
                it.copy(
                    isLoading = true,
                )
            }

            val result = verificationPhoneInteractor.confirmCode(code)
            when (result) {
                Result.Empty -> showErrorUiState()
                is Result.Error -> when (val error = result.error) {
                    is PhoneConfirmCodeError.CodeExpired -> {
                        coordinatorInteractor.showAlertDialog(
                            AlertDialogScreen.ButtonOk(error.message)
                        )
                    }

                    is PhoneConfirmCodeError.CodeMismatch -> {
                        coordinatorInteractor.showAlertDialog(
                            AlertDialogScreen.ButtonOk(error.message)
                        )
                        _uiStateFlow.update {
                            it.copy(
                                pinCodeMap = getEmptyPin(),
                                pinViewIsError = true,
                            )
                        }
                    }

                    is PhoneConfirmCodeError.Other -> {
                        coordinatorInteractor.showAlertDialog(
                            AlertDialogScreen.ButtonOk(error.message)
                        )
                    }

                    is PhoneConfirmCodeError.Unknown -> {
                        Timber.e(error.error)
                        showErrorUiState()
                    }
                }

                is Result.Success -> showSuccessDialog()
            }
            // This is reached after every branch, including success, because no branch returns
            // early.
            _uiStateFlow.update { it.copy(isLoading = false) }
        }
    }

    /**
     * An expired code always reports 0 attempts. For example, expired with 2 attempts left shows
     * 0.
     */
    private fun getAttemptsText(phoneConfirmInfo: PhoneConfirmInfo) = resourceInteractor.getStringResource(
        R.string.verify_phone_confirm_attempts_left
    ).format(
        if (phoneConfirmInfo.expired) 0
        else phoneConfirmInfo.remainingCodeVerificationAttempts
    )

    /**
     * A cooldown of 0 gives the plain title. Otherwise the remaining seconds, for example 90, are
     * formatted by secondsToHoursMinutesSeconds into the timed title.
     */
    private fun getBtnResendTitle(
        remainingCodeSendCooldown: Int,
    ): String {
        return if (remainingCodeSendCooldown == 0) {
            resourceInteractor.getStringResource(R.string.verify_phone_confirm_btn_resend_title)
        } else {
            resourceInteractor.getStringResource(
                R.string.verify_phone_confirm_btn_resend_title_with_time
            ).format(
                dateTimeInteractor.secondsToHoursMinutesSeconds(remainingCodeSendCooldown)
            )
        }
    }

    /**
     * The request is fire-and-forget. Its effect reaches the screen only through
     * phoneConfirmInfoFlow.
     */
    private fun requestCode() {
        viewModelScope.launch {
            verificationPhoneInteractor.requestCode()
        }
    }

    /**
     * A cooldown of 30 gives 30000 ms with one-second ticks. onTick rounds to the nearest second,
     * so 29996 ms shows 30. remainingOtpRequests is captured from the info the timer started with.
     * onFinish passes 0, which re-enables the button.
     */
    private fun runTimer(phoneConfirmInfo: PhoneConfirmInfo) {
        timer?.cancel()
        if (phoneConfirmInfo.remainingCodeSendCooldown != 0) {
            timer = object : CountDownTimer(
                phoneConfirmInfo.remainingCodeSendCooldown.toLong() * 1000,
                1000
            ) {
                override fun onTick(millisUntilFinished: Long) {
                    val seconds = (millisUntilFinished.toDouble() / 1000.0).roundToInt()
                    _uiStateFlow.update {
                        it.copy(
                            btnResendUiState = getBtnResendUiState(
                                seconds,
                                phoneConfirmInfo.remainingOtpRequests)
                        )
                    }
                }
                override fun onFinish() {
                    _uiStateFlow.update {
                        it.copy(
                            btnResendUiState = getBtnResendUiState(
                                0,
                                phoneConfirmInfo.remainingOtpRequests)
                        )
                    }
                }
            }.start()
        }
    }

    /**
     * Returns null when no requests remain, because the support card is shown instead. Otherwise
     * the button is clickable only when the cooldown is 0 and disabled while it runs.
     */
    private fun getBtnResendUiState(
        remainingCodeSendCooldown: Int,
        remainingOtpRequests: Int,
    ) = if (checkShowBtnSupport(remainingOtpRequests)) null
    else BtnResendUiState(
        title = getBtnResendTitle(remainingCodeSendCooldown),
        onClick = ::onClickResendCode,
        btnState = if (remainingCodeSendCooldown == 0) ButtonState.DEFAULT else ButtonState.DISABLE,
    )

    /**
     * Only exactly zero counts as exhausted.
     */
    private fun checkShowBtnSupport(
        remainingOtpRequests: Int
    ) = remainingOtpRequests == 0

    /**
     * collectLatest drops processing of an older emission when a newer one arrives.
     */
    private fun subscribeRelatedData() {
        viewModelScope.launch {
            verificationPhoneInteractor.phoneConfirmInfoFlow.collectLatest { phoneConfirmInfo ->
                mapPhoneConfirmInfoToUiState(phoneConfirmInfo)
            }
        }
    }

    /**
     * The refreshed info is not returned here. It arrives through the flow collected in
     * subscribeRelatedData.
     */
    private fun updateConfirmOrderInfo(forceUpdate: Boolean) {
        viewModelScope.launch {
            verificationPhoneInteractor.updatePhoneConfirmInfo(forceUpdate)
        }
    }

    /**
     * Four cells keyed 1 to 4. This is used for the initial state and for each reset after resend
     * or a mismatch.
     */
    private fun getEmptyPin(): Map<Int, String> = mapOf(
        1 to "",
        2 to "",
        3 to "",
        4 to "",
    )

    /**
     * The skeleton is also turned off so the error content is visible. onClickReload is the way
     * back from this state.
     */
    private fun showErrorUiState() {
        _uiStateFlow.update {
            it.copy(
                isSkeleton = false,
                isError = true,
            )
        }
    }

    /**
     * The OK action reads the identified user at click time, not when the dialog is built.
     * Accepted documents lead to Profile, replacing any existing Profile entry. Any other state,
     * including no user, leads to DocumentVerify, replacing phone verification.
     */
    private fun showSuccessDialog() {
        coordinatorInteractor.showAlertDialog(
            AlertDialogScreen.Custom(
                AlertUiState(
                    message = resourceInteractor.getStringResource(
                        R.string.phone_confirm_message_verified
                    ),
                    action1 = AlertActionUiState(
                        label = resourceInteractor.getStringResource(R.string.ok),
                        onClick = {
                            val documentState = identifyUserInteractor.identifyUser.value?.getDocumentVerifyState()
                            if (documentState == DocumentConformState.Accepted) {
                                coordinatorInteractor.add(ComposeScreen.Profile, popUp = ComposeScreen.Profile, inclusive = true)
                            } else {
                                coordinatorInteractor.add(ComposeScreen.DocumentVerify, popUp = ComposeScreen.PhoneVerify, inclusive = true)
                            }
                        },
                        isBold = true,
                        testTag = "PhoneConfirmScreen.AlertDialog.Button.Ok"
                    )
                )
            )
        )
    }
}
