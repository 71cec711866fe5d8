/*
 * Runs the screen where a user enters their password to turn off two-factor authentication. All
 * screen data lives in one StateFlow of Disable2FaUiState, and its callbacks are bound to this
 * class's private methods, so the UI reports events back through the state it reads. Typing
 * updates the stored text and the button state. Turning off sends the password on the IO
 * dispatcher. Afterwards it either shows an error or updates the local 2FA state and navigates
 * away.
 */
package com.valvonix.partners.two_fa.presentation.disable2fa

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvonix.partners.R
import com.valvonix.partners.coordinator.ComposeScreen
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.domain.interactor.ResourceInteractor
import com.valvonix.partners.domain.model.ErrorList
import com.valvonix.partners.security.domain.interactor.Auth2FAInteractor
import com.valvonix.partners.security.domain.interactor.TwoFaInteractor
import com.valvonix.partners.services.local_store.interactor.UserDataStoreInteractor
import com.valvonix.partners.services.network.request.DisableTotpRequest
import com.valvonix.uikit.design_system.view.button.ButtonState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class Disable2FaScreenVM: ViewModel() {

    /**
     * init() runs during construction, before the interactor fields below are assigned; this works
     * only because it captures method references and invokes none of them.
     */
    private val _uiState: MutableStateFlow<Disable2FaUiState> = MutableStateFlow(init())
    val uiState: StateFlow<Disable2FaUiState> = _uiState

    private val auth2FAInteractor = Auth2FAInteractor()
    private val resourceInteractor = ResourceInteractor()
    private val userDataStoreInteractor = UserDataStoreInteractor()
    private val coordinatorInteractor = CoordinatorInteractor()
    private val twoFaInteractor = TwoFaInteractor()

    private fun clickBack() {
        coordinatorInteractor.onBack()
    }

    private fun inputPassword(text: String) {
        // isBlank treats whitespace-only input such as "   " like empty input, so the button stays
        // disabled.
        val buttonState = if (text.isBlank())
            ButtonState.DISABLE
        else ButtonState.DEFAULT

        _uiState.update {
            it.copy(
                textPassword = text,
                buttonState = buttonState
            )
        }
    }

    private fun clickTurnOff() {
        // The button shows loading until the request ends; only the error path sets it back to
        // DEFAULT.
        _uiState.update { it.copy(buttonState = ButtonState.LOAD) }

        // The password is read at click time, before the coroutine starts.
        val request = DisableTotpRequest(uiState.value.textPassword)

        viewModelScope.launch(Dispatchers.IO) {
            auth2FAInteractor.disable2FA(request)
                .catch { throwable ->
                    _uiState.update {
                        // Shows the first error's detail when the failure is an ErrorList; any
                        // other exception, an empty list or a null detail falls back to the
                        // localized invalid-password text.
                        it.copy(
                            errorTextPassword = (throwable as? ErrorList)?.errors?.getOrNull(0)?.detail ?: resourceInteractor.getStringResource(R.string.auth_2fa_text_field_error_password_invalid),
                            buttonState = ButtonState.DEFAULT
                        )
                    }
                }
                .collect {
                    // Runs once for every value the disable flow emits.
                    userDataStoreInteractor.changeUserSessionTwoFactor("")
                    twoFaInteractor.setState2Fa(false)
                    // TwoFaAuth is passed both as the screen to add and as the popUp target with
                    // inclusive = true.
                    coordinatorInteractor.add(ComposeScreen.TwoFaAuth, popUp = ComposeScreen.TwoFaAuth, inclusive = true)
                }
        }
    }

    private fun init(): Disable2FaUiState =
        Disable2FaUiState(
            onBack = ::clickBack,
            onInputPassword = ::inputPassword,
            onTurnOff = ::clickTurnOff
        )
}
