/*
 * Drives a multi-factor code-entry screen for three workflow types: it loads MFA data, shows it,
 * verifies the entered pin and then navigates. Every MfaData value goes into mfaDataFlow, whether
 * it comes from the first load, from running an MFA URL or from an error payload. A single
 * collector sends each value to handleMfaData, which branches on pipeline and workflow status to
 * update uiState, restart the countdown timer or navigate. Pin verification reads verifyUrl from
 * the latest value in that flow. Failures end up either as an error screen over this one or as
 * error text under the pin field.
 */
package com.valvonix.partners.mfa.presentation

import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvonix.partners.R
import com.valvonix.partners.coordinator.AlertDialogScreen
import com.valvonix.partners.coordinator.BottomSheetScreen
import com.valvonix.partners.coordinator.ComposeScreen
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.domain.interactor.ResourceInteractor
import com.valvonix.partners.domain.model.ErrorList
import com.valvonix.partners.mfa.domain.entity.MfaData
import com.valvonix.partners.mfa.domain.entity.MfaWorkflowStatus
import com.valvonix.partners.mfa.domain.entity.MfaWorkflowType
import com.valvonix.partners.mfa.domain.entity.MfaPipelineStatus
import com.valvonix.partners.mfa.domain.interactor.MfaInteractor
import com.valvonix.partners.mfa.domain.mapToFormName
import com.valvonix.partners.mfa.domain.mapToMfaData
import com.valvonix.partners.services.network.response.Fallback
import com.valvonix.partners.services.network.response.MfaDataResponse
import com.valvonix.uikit.design_system.view.alert.state.AlertActionUiState
import com.valvonix.uikit.design_system.view.alert.state.AlertUiState
import java.util.concurrent.CancellationException
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MfaScreenVM(
    private val workflowType: MfaWorkflowType,
) : ViewModel() {

    private val coordinatorInteractor = CoordinatorInteractor()
    private val resourceInteractor = ResourceInteractor()
    private val mfaInteractor = MfaInteractor()
    private val uiFactory = MfaScreenUiFactory(
        resourceInteractor = resourceInteractor,
        mfaInteractor = mfaInteractor,
    )
    /**
     * Bundles method references into the actions the UI factory puts into each state, so the
     * rendered screen calls back into this ViewModel.
     */
    private val uiActions = MfaScreenActions(
        onBack = ::onBack,
        onPinEnter = ::onPinEnter,
        onChangePin = ::onChangePin,
        onClickWhyText = ::showWhyTextInfo,
        onClickSupportCard = ::navigateToChat,
        executeMfaUrl = ::executeMfaUrl,
    )

    /**
     * Built before any data arrives, so the screen has a state from the start; uiState is the
     * read-only view of it.
     */
    private val _uiState = MutableStateFlow(uiFactory.createInitialState(workflowType, uiActions))
    internal val uiState = _uiState.asStateFlow()

    private var timer: CountDownTimer? = null
    /**
     * Holds the latest MFA data and is null until the first load; filterNotNull in the collector
     * skips that initial null, and onPinEnter gives up while it is still null.
     */
    private val mfaDataFlow = MutableStateFlow<MfaData?>(null)
    private var verifyJob: Job? = null
    /**
     * credentialsUrl and workflowId stay empty until handleMfaData captures them; only
     * navigateAfterSuccess reads them, for CREATE_TOTP.
     */
    private var credentialsUrl: String = ""
    private var workflowId: String = ""

    /**
     * The collector is launched first, then the first load; both run on the IO dispatcher.
     */
    init {
        subscribeMfaData()
        initMfaData()
    }

    /**
     * collectLatest cancels an unfinished handleMfaData, for example one suspended in runTimer, as
     * soon as newer data is published; catch only covers the upstream flow, not failures thrown
     * inside handleMfaData.
     */
    private fun subscribeMfaData() {
        viewModelScope.launch(Dispatchers.IO) {
            mfaDataFlow
                .filterNotNull()
                .catch { handleCancellationError(it) }
                .collectLatest { mfaData ->
                    handleMfaData(mfaData)
                }
        }
    }

    /**
     * An error that is not an ErrorList gets a generic error screen with a support button and no
     * actions. An ErrorList takes its body text from the first error's detail and picks the button
     * from the first fallback or the HTTP code. For example, code 500 with no fallback gives a
     * try-again button that restarts the flow.
     */
    private fun handleMfaError(it: Throwable) {
        if (handleCancellationError(it)) return
        val errorList = it as? ErrorList ?: run {
            setLoading(false)
            showErrorScreen(
                resourceInteractor.getStringResource(R.string.support),
                resourceInteractor.getStringResource(R.string.something_went_wrong),
                null,
                null,
            )
            return
        }
        val error = errorList.errors.firstOrNull()
        val detail = error?.detail
        val response = errorList.data as? MfaDataResponse
        val needBack = errorList.tag == MfaWorkflowType.VERIFY_PHONE

        val mfaData = response?.mapToMfaData(null)
        val fallback = response?.pipeline?.fallbacks?.getOrNull(0)

        // Publishing the mapped response runs handleMfaData again, so the screen under the error
        // screen is refreshed as well.
        if (response != null) {
            mfaDataFlow.value = mfaData
        }

        val buttonText = when {
            fallback != null -> mfaInteractor.receiveCodeViaText(fallback.name.mapToFormName())
            errorList.httpCode == 500 -> resourceInteractor.getStringResource(R.string.try_again)
            else -> resourceInteractor.getStringResource(R.string.support)
        }
        val action: (() -> Unit)? = when {
            fallback != null -> ({ backAndOpenFallback(fallback) })
            errorList.httpCode == 500 -> ::navigateToStartFlow
            else -> null
        }

        setLoading(false)
        // The back handler goes into the third parameter, secondAction, and the button action into
        // the fourth, firstAction, so the order looks reversed here.
        showErrorScreen(buttonText, detail, if (needBack) ::onBack else null, action)
    }

    /**
     * Pops the current screen first, then runs the fallback URL, whose result arrives through
     * mfaDataFlow.
     */
    private fun backAndOpenFallback(fallback: Fallback) {
        onBack()
        executeMfaUrl(fallback.url)
    }

    private fun showErrorScreen(
        buttonText: String,
        detail: String?,
        secondAction: (() -> Unit)?,
        firstAction: (() -> Unit)?,
    ) {
        coordinatorInteractor.add(
            ComposeScreen.ErrorScreen(
                navBarTitle = resourceInteractor.getStringResource(R.string.auth_2fa_manual_view_title),
                bodyTitle = detail ?: "",
                buttonText = buttonText,
                overrideBtnNavigation = firstAction,
                additionalBackNavigation = secondAction
            )
        )
    }

    /**
     * The URL and id are captured only once, from the first data where both are non-blank; later
     * values never overwrite them. For example, if the first response has a URL but no workflow
     * id, both stay empty until a later response carries both.
     */
    private suspend fun handleMfaData(mfaData: MfaData) {
        if (mfaData.credentialsUrl.isNotBlank() && mfaData.pipeline.workflowId.isNotBlank() && credentialsUrl.isBlank()) {
            credentialsUrl = mfaData.credentialsUrl
            workflowId = mfaData.pipeline.workflowId
        }

        // WIP is resolved further by workflow status; SUCCEEDED ends loading and navigates; FAILED
        // is simply rendered.
        when (mfaData.pipeline.status) {
            MfaPipelineStatus.WIP -> {
                handleInProgressMfaData(mfaData)
            }

            MfaPipelineStatus.SUCCEEDED -> {
                setLoading(false)
                navigateAfterSuccess()
            }

            MfaPipelineStatus.FAILED -> {
                updateUi(mfaData)
            }
        }
    }

    /**
     * DEPLETED with a non-blank URL on the first fallback switches to that fallback without
     * showing the depleted state. A missing fallback, a null URL or a blank URL all give null
     * here, so the depleted data is rendered instead.
     */
    private suspend fun handleInProgressMfaData(mfaData: MfaData) {
        when (mfaData.pipeline.workFlow.status) {
            MfaWorkflowStatus.ACTIVE,
            MfaWorkflowStatus.SUCCEEDED -> {
                updateUi(mfaData)
            }

            MfaWorkflowStatus.DEPLETED -> {
                val fallback = mfaData.pipeline.fallbacks.firstOrNull()
                val url = fallback?.url.takeIf { !it.isNullOrBlank() }
                if (url != null) {
                    executeMfaUrl(url)
                } else {
                    updateUi(mfaData)
                }
            }
        }

    }

    /**
     * The content state is built on top of the current state, so fields it does not set carry
     * over; the timer is then restarted for this data.
     */
    private suspend fun updateUi(mfaData: MfaData) {
        _uiState.update {
            uiFactory.createContentState(
                workflowType = workflowType,
                mfaData = mfaData,
                currentState = it,
                actions = uiActions,
            )
        }
        runTimer(mfaData)
    }

    private fun setLoading(value: Boolean) {
        _uiState.update {
            it.copy(
            isLoading = value,
        ) }
    }

    /**
     * Cancels the previous verification, so only the latest pin is checked. Returns quietly if no
     * data or verifyUrl has loaded yet. Because of the 200 ms delay, a second entry within that
     * window cancels this job before any request is sent.
     */
    private fun onPinEnter(pin: String) {
        verifyJob?.cancel()
        verifyJob = viewModelScope.launch(Dispatchers.IO) {
            val verifyUrl = mfaDataFlow.value?.pipeline?.verifyUrl ?: return@launch
            _uiState.update {
                it.copy(isLoading = true, pinErrorText = null)
            }

            delay(200)

            mfaInteractor
                .executeMfaUrlWithCode(workflowType, verifyUrl, pin)
                .catch {
                    handleVerifyError(it)
                }
                .collectLatest {
                    setLoading(false)
                    navigateAfterSuccess()
                }
        }
    }

    /**
     * A non-ErrorList error shows generic text under the pin. An ErrorList marks the pin as wrong
     * and shows the first error's detail. An MfaData payload is also published, which refreshes
     * the screen and restarts the timer through handleMfaData.
     */
    private fun handleVerifyError(error: Throwable) {
        if (handleCancellationError(error)) return
        val errorList = error as? ErrorList ?: run {
            _uiState.update {
                it.copy(
                    isLoading = false,
                    pinErrorText = resourceInteractor.getStringResource(R.string.something_went_wrong),
                )
            }
            return
        }
        val firstError = errorList.errors.firstOrNull()
        val errorText = firstError?.detail
        _uiState.update {
            it.copy(
                isLoading = false,
                pinViewUiState = it.pinViewUiState.copy(isError = true),
                pinErrorText = errorText,
            )
        }

        val data = errorList.data as? MfaData
        if (data != null) {
            mfaDataFlow.value = data
        }
    }

    /**
     * On a CancellationException, replaces this Mfa screen, popped inclusively, with an error
     * screen and returns true so the caller stops; for any other error it returns false and does
     * nothing.
     */
    private fun handleCancellationError(it: Throwable): Boolean {
        if (it is CancellationException) {
            coordinatorInteractor.add(
                screen = ComposeScreen.ErrorScreen(
                    resourceInteractor.getStringResource(R.string.double_authentication),
                    resourceInteractor.getStringResource(R.string.something_went_wrong),
                    resourceInteractor.getStringResource(R.string.support),
                ),
                popUp = ComposeScreen.Mfa(workflowType),
                inclusive = true,
            )
            return true
        }
        return false
    }

    /**
     * Any edit clears the error flag and the error text left by a failed verification.
     */
    private fun onChangePin(pinMap: Map<Int, String>) {
        _uiState.update { oldState ->
            oldState.copy(
                pinViewUiState = oldState.pinViewUiState.copy(
                    pinCodeMap = pinMap,
                    isError = false,
                ),
                pinErrorText = null,
            )
        }
    }

    /**
     * The first load for this workflow type; each emission is published to mfaDataFlow and
     * failures go through handleMfaError.
     */
    private fun initMfaData() {
        viewModelScope.launch(Dispatchers.IO) {
            mfaInteractor.getMfaData(workflowType)
                .catch { handleMfaError(it) }
                .collectLatest {
                    mfaDataFlow.value = it
                }
        }
    }

    /**
     * Cancels the previous timer first so that only one counts down. A null or non-positive
     * remaining time shows the finished state at once. Otherwise the timer runs one second longer
     * than the time left and ticks every second. For example, 30 seconds gives 31 000 ms, and a
     * tick at 29 600 ms rounds to 30.
     */
    private suspend fun runTimer(mfaData: MfaData) {
        timer?.cancel()

        val seconds = mfaInteractor.getRemainingSeconds(mfaData)

        if (seconds == null || seconds <= 0) {
            _uiState.update {
                uiFactory.createTimerFinishedState(mfaData, it, uiActions)
            }
            return
        }

        // CountDownTimer needs a Looper, so it is created on the main thread
        withContext(Dispatchers.Main) {
            timer = object : CountDownTimer(1000L * (seconds + 1), 1000L) {
                override fun onTick(msUntilDone: Long) {
                    val timerSeconds = (msUntilDone.toDouble() / 1000L).roundToInt()
                    _uiState.update {
                        uiFactory.createTimerTickState(
                            currentState = it,
                            remainingSeconds = timerSeconds
                        )
                    }
                }
                override fun onFinish() {
                    _uiState.update {
                        uiFactory.createTimerFinishedState(
                            mfaData = mfaData,
                            currentState = it,
                            actions = uiActions,
                        )
                    }
                }
            }
            timer?.start()
        }
    }

    /**
     * Only VERIFY_PHONE has an explanation to show; taps for the other types do nothing.
     */
    private fun showWhyTextInfo() {
        when (workflowType) {
            MfaWorkflowType.CREATE_TOTP -> Unit
            MfaWorkflowType.AUTH_TOTP -> Unit
            MfaWorkflowType.VERIFY_PHONE -> {
                coordinatorInteractor.showBottomSheet(
                    BottomSheetScreen.SimpleBottomSheet(
                        title = resourceInteractor.getStringResource(R.string.mfa_why_verify_phone_bs_title),
                        subtitle = resourceInteractor.getStringResource(R.string.mfa_why_verify_phone_bs_description),
                    )
                )
            }
        }
    }

    /**
     * Cancels any pin verification still running so its result cannot navigate after the new
     * request. Then it shows loading and clears the pin before running the URL. Results go to
     * mfaDataFlow and errors to handleMfaError.
     */
    private fun executeMfaUrl(url: String) {
        verifyJob?.cancel()
        viewModelScope.launch(Dispatchers.IO) {
            setLoading(true)
            clearPinInput()

            mfaInteractor
                .executeMfaUrl(url)
                .catch { handleMfaError(it) }
                .collectLatest {
                    mfaDataFlow.value = it
                }
        }
    }

    /**
     * Keeps the pin length but renumbers keys from 1; for example, four entries become 1 to 4,
     * each empty.
     */
    private fun clearPinInput() {
        _uiState.update {
            it.copy(
                pinViewUiState = it.pinViewUiState.copy(
                    pinCodeMap = (1..it.pinViewUiState.pinCodeMap.size).associate { Pair(it, "") },
                    isError = false,
                ),
                pinErrorText = null,
            )
        }
    }

    /**
     * Clears the pin before the chat screen opens.
     */
    private fun navigateToChat() {
        clearPinInput()
        coordinatorInteractor.add(
            ComposeScreen.ChatScreen()
        )
    }

    /**
     * Pops back to TwoFaAuth inclusively and adds it again, so the flow restarts on a new instance
     * of that screen.
     */
    private fun navigateToStartFlow() {
        coordinatorInteractor.add(
            screen = ComposeScreen.TwoFaAuth,
            inclusive = true,
            popUp = ComposeScreen.TwoFaAuth
        )
    }

    /**
     * CREATE_TOTP replaces the Mfa screen with Enable2Fa, using the captured URL and id. AUTH_TOTP
     * hides the keyboard and pushes PinCreateScreen on top without popping. VERIFY_PHONE shows an
     * alert whose OK button replaces the Mfa screen with DocumentVerify.
     */
    private fun navigateAfterSuccess() {
        when (workflowType) {
            MfaWorkflowType.CREATE_TOTP -> {
                coordinatorInteractor.add(
                    screen = ComposeScreen.Enable2Fa(credentialsUrl, workflowId),
                    inclusive = true,
                    popUp = ComposeScreen.Mfa(workflowType),
                )
            }

            MfaWorkflowType.AUTH_TOTP -> {
                coordinatorInteractor.hideKeyboard()
                coordinatorInteractor.add(ComposeScreen.PinCreateScreen)
            }

            MfaWorkflowType.VERIFY_PHONE -> {
                coordinatorInteractor.showAlertDialog(
                    AlertDialogScreen.Custom(
                        AlertUiState(
                            message = resourceInteractor.getStringResource(R.string.phone_confirm_message_verified),
                            action1 = AlertActionUiState(
                                label = resourceInteractor.getStringResource(R.string.ok),
                                onClick = {
                                    coordinatorInteractor.add(
                                        screen = ComposeScreen.DocumentVerify,
                                        popUp = ComposeScreen.Mfa(workflowType),
                                        inclusive = true,
                                    )
                                },
                                isBold = true,
                                testTag = "PhoneConfirmScreen.AlertDialog.Button.Ok"
                            ),
                        )
                    )
                )
            }
        }
    }

    /**
     * Public, and also passed to error screens and fallbacks as their back action.
     */
    fun onBack() {
        coordinatorInteractor.onBack()
    }

    /**
     * The CountDownTimer is not tied to viewModelScope, so unless it is cancelled here it would
     * keep updating state after the ViewModel is cleared.
     */
    override fun onCleared() {
        timer?.cancel()
        verifyJob?.cancel()
    }
}
