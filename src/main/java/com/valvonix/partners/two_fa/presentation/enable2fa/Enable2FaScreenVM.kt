/*
 * Drives the screen that turns on time-based two-factor login. Creating it fetches a TOTP secret
 * for the given credentials URL and workflow and keeps it in one state flow, which also carries
 * the handlers the UI calls back. Typed codes are filtered and enable the submit button.
 * Submitting sends the fetched secret data plus the code; on success it records TOTP in the user
 * session, sets the 2FA flag and navigates to TwoFaAuth. Fetch errors become toasts, and submit
 * errors become an inline message and, at times, an info bottom sheet.
 */
package com.valvonix.partners.two_fa.presentation.enable2fa

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvonix.partners.R
import com.valvonix.partners.coordinator.BottomSheetScreen
import com.valvonix.partners.coordinator.ComposeScreen
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.coordinator.IAction
import com.valvonix.partners.domain.interactor.CopyInteractor
import com.valvonix.partners.domain.interactor.ResourceInteractor
import com.valvonix.partners.domain.model.ButtonStyle
import com.valvonix.partners.domain.model.ErrorList
import com.valvonix.partners.domain.model.TwoFactor
import com.valvonix.partners.security.domain.interactor.Auth2FAInteractor
import com.valvonix.partners.security.domain.interactor.TwoFaInteractor
import com.valvonix.partners.services.local_store.interactor.UserDataStoreInteractor
import com.valvonix.partners.services.network.request.EnableTotpRequest
import com.valvonix.uikit.design_system.view.button.ButtonState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class Enable2FaScreenVM(private val credentialsUrl: String, private val workflowId: String) :
    ViewModel() {

    /**
     * The initial state holds references to the handler methods, and later copy calls keep them
     * unless a field is overwritten.
     */
    private val _uiState = MutableStateFlow(initState())
    val uiState: StateFlow<Enable2FaUiState> get() = _uiState
    private val auth2FAInteractor = Auth2FAInteractor()
    private val resourceInteractor = ResourceInteractor()
    private val userDataStoreInteractor = UserDataStoreInteractor()
    private val coordinatorInteractor = CoordinatorInteractor()
    private val twoFaInteractor = TwoFaInteractor()
    private val copyInteractor = CopyInteractor()

    /**
     * This block sits below the interactor fields so they are set before getSecret uses them;
     * moved above them, the launch would see unset interactors.
     */
    init {
        getSecret()
    }

    private fun initState(): Enable2FaUiState {
        return Enable2FaUiState(
            onBack = ::clickBack,
            onCopySecretKey = ::copySecretKey,
            onInputCode = ::inputCode,
            onClickGoogleAuthenticator = ::clickGoogleAuthenticator,
            onShowInfoBottomSheet = ::showInfoBottomSheet,
            onEnable2fa = ::enable2fa
        )
    }

    private fun getSecret() {
        viewModelScope.launch(Dispatchers.IO) {
            auth2FAInteractor.generateTotpSecret(credentialsUrl, workflowId)
                .catch {
                    Timber.e("Enable2FaScreenVM.getSecret Error: $it")
                    val errorText = (it as? ErrorList)?.errors?.firstOrNull()?.detail
                        ?: it.localizedMessage
                        ?: it.toString()
                    coordinatorInteractor.doAction(IAction.Toast(errorText))
                }.collect { response ->
                    this@Enable2FaScreenVM._uiState.update {
                        // These are positional arguments that follow the constructor order of
                        // Enable2FaUiState, so reordering its parameters would silently shift the
                        // secret key, secret data and button state.
                        it.copy(
                            response.secret.toString(),
                            response,
                            ButtonState.DEFAULT,
                        )
                    }
                }
        }
    }

    private fun clickBack() {
        coordinatorInteractor.onBack()
    }

    private fun clickGoogleAuthenticator() {
        val secretKey = _uiState.value.secretKey
        coordinatorInteractor.doAction(IAction.GoogleAuthenticator(secretKey))
    }

    private fun copySecretKey() {
        val secretKey = _uiState.value.secretKey
        copyInteractor.copyText(secretKey)
        val copiedToClipboardText =
            resourceInteractor.getStringResource(R.string.copied_to_clipboard)
        coordinatorInteractor.doAction(IAction.Toast(copiedToClipboardText))
    }

    private fun inputCode(code: String) {
        when {
            // Rejected input returns without updating state, so the field keeps its last accepted
            // value; for example, "12a" and "1234567" are both dropped.
            code.any { !it.isDigit() } -> return
            code.length > 6 -> return
            else -> {
                this._uiState.update {
                    // The button is enabled only at exactly six digits: "12345" gives DISABLE and
                    // "123456" gives DEFAULT. An empty string passes the checks and disables it.
                    // Any edit clears the previous inline error.
                    it.copy(
                        btnTurnOnState = if (code.length == 6) ButtonState.DEFAULT else ButtonState.DISABLE,
                        code = code,
                        errorCode = null,
                        onBack = ::clickBack
                    )
                }
            }
        }
    }

    private fun enable2fa() {
        // Submitting does nothing until getSecret has stored the secret data.
        val secretData = _uiState.value.secretData ?: return
        // Null secret, signature or generatedAt fields are sent as empty strings.
        val request = with(secretData) {
            EnableTotpRequest(
                secret = secret ?: "",
                signature = signature ?: "",
                workFlowId = workflowId,
                generatedAt = generatedAt ?: "",
                code = _uiState.value.code
            )
        }

        // LOAD is set before the request starts and is reset to DEFAULT only by the error path.
        this._uiState.update {
            it.copy(btnTurnOnState = ButtonState.LOAD)
        }

        viewModelScope.launch(Dispatchers.IO) {
            auth2FAInteractor.enable2FA(request)
                .catch { error ->

                    val index = if (_uiState.value.countAttempts != 2) {
                        // The counter runs 0→1→2, then back to 1 after reaching 2, so it cycles
                        // between 1 and 2.
                        _uiState.value.countAttempts + 1
                    } else {
                        1
                    }

                    this@Enable2FaScreenVM._uiState.update {
                        it.copy(
                            btnTurnOnState = ButtonState.DEFAULT,
                            countAttempts = index,
                            errorCode = (error as? ErrorList)?.errors?.getOrNull(0)?.detail
                                ?: resourceInteractor.getStringResource(R.string.auth_2fa_text_field_error_key_invalid),
                        )
                    }

                    // This reads the state just updated above. Starting from a counter of 0, the
                    // sheet opens on the 2nd, 4th, 6th and later failures.
                    if (_uiState.value.countAttempts == 2) {
                        showInfoBottomSheet()
                    }
                }.collect {
                    // The session and the 2FA flag are updated before navigation, so the next
                    // screen sees TOTP as enabled.
                    userDataStoreInteractor.changeUserSessionTwoFactor(TwoFactor.TOTP.value)
                    twoFaInteractor.setState2Fa(true)
                    coordinatorInteractor.add(
                        popUp = ComposeScreen.TwoFaAuth,
                        screen = ComposeScreen.TwoFaAuth,
                        inclusive = true
                    )
                }
        }
    }

    /**
     * This is also exposed to the UI as onShowInfoBottomSheet. The sheet's single button only
     * hides it and changes no state.
     */
    private fun showInfoBottomSheet() {
        coordinatorInteractor.showBottomSheet(bottomSheetScreen = BottomSheetScreen.SimpleBottomSheet(
            title = resourceInteractor.getStringResource(R.string.auth_2fa_text_field_error_key_invalid_info_label),
            subtitle = resourceInteractor.getStringResource(R.string.auth_2fa_text_field_error_key_invalid_info_descr),
            buttonStyle = ButtonStyle.OUTLINE,
            buttonLabel1 = resourceInteractor.getStringResource(R.string.auth_2fa_disable_success_btn),
            onClickBtn1 = {
                coordinatorInteractor.hideBottomSheet()
            }
        ))
    }
}
