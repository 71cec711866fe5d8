/*
 * Drives the login screen by keeping one immutable LoginScreenUiState in a StateFlow, replacing it
 * with a copy on each user input; the state's callbacks point back at this view model's methods.
 * Edits to email and password remove spaces, refresh email hints and error text, and recompute the
 * login button. A login click logs an audit event, validates the fields, locks the form, waits for
 * a reCAPTCHA token, and only then calls the login interactor with the lowercased email, the
 * password and the token. The result becomes a dialog, an error screen, a reCAPTCHA sheet or
 * success flags, and navigation to MFA or PIN creation waits until the screen calls
 * onNavigateAfterSaveLoginPass.
 */
package com.valvonix.partners.auth.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvonix.partners.R
import com.valvonix.partners.auth.domain.entity.LoginError
import com.valvonix.partners.auth.domain.interactor.AuditForAuthInteractor
import com.valvonix.partners.auth.domain.interactor.LoginInteractor
import com.valvonix.partners.auth.ui.registration.email_suggestion.DropdownHintsUiState
import com.valvonix.partners.common.util.ValidUtils
import com.valvonix.partners.coordinator.AlertDialogScreen
import com.valvonix.partners.coordinator.BottomSheetScreen
import com.valvonix.partners.coordinator.ComposeScreen
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.domain.interactor.EmailHintsInteractor
import com.valvonix.partners.domain.interactor.ResourceInteractor
import com.valvonix.partners.domain.model.Result
import com.valvonix.partners.common.util.exhaustive
import com.valvonix.partners.mfa.domain.entity.MfaWorkflowType
import com.valvonix.partners.recaptcha.domain.ReCaptchaResult
import com.valvonix.partners.recaptcha.domain.RecaptchaInteractor
import com.valvonix.uikit.design_system.view.alert.state.AlertActionUiState
import com.valvonix.uikit.design_system.view.alert.state.AlertUiState
import com.valvonix.uikit.design_system.view.button.ButtonState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class LoginScreenVM : ViewModel() {

    /**
     * Each collaborator is constructed here rather than passed in, so every instance of this view
     * model creates its own interactor objects.
     */
    private val coordinatorInteractor: CoordinatorInteractor = CoordinatorInteractor()
    private val resourceInteractor: ResourceInteractor = ResourceInteractor()
    private val loginInteractor: LoginInteractor = LoginInteractor()
    private val auditForAuthInteractor = AuditForAuthInteractor()
    private val recaptchaInteractor = RecaptchaInteractor()
    private val emailHintsInteractor = EmailHintsInteractor()

    /**
     * Every change goes through update with a copy, so the UI only ever sees complete states; it
     * starts with empty fields and a disabled login button.
     */
    internal val _uiStateFlow = MutableStateFlow(initUiState())
    val uiStateFlow: StateFlow<LoginScreenUiState> = _uiStateFlow.asStateFlow()

    /**
     * Called at the end of each edit to the fields or their error flags, so the button state
     * matches the values just written.
     */
    private fun checkConfirmBtnEnable(state: LoginScreenUiState): LoginScreenUiState =
        state.copy(loginBtnState = checkLoginBtnState(state))

    private fun checkLoginBtnEnable(state: LoginScreenUiState): Boolean = with(state) {
        password.isNotEmpty() && passwordIsError.not() &&
                email.isNotEmpty() && emailIsError.not()
    }

    private fun checkLoginBtnState(state: LoginScreenUiState): ButtonState {
        val loginBtnEnable = checkLoginBtnEnable(state)
        return if (loginBtnEnable) ButtonState.DEFAULT else ButtonState.DISABLE
    }

    /**
     * Clears only the password error; any email error stays until onChangeEmail or isFieldsValid
     * resets it.
     */
    private fun clearErrors(state: LoginScreenUiState): LoginScreenUiState =
        state.copy(passwordDescription = "", passwordIsError = false)

    /**
     * Used both for the first state and in onCleared; the function references let the UI reach
     * this view model through the state it renders.
     */
    private fun initUiState(): LoginScreenUiState = LoginScreenUiState(
        isLoading = false,
        isRefresh = false,
        isSkeleton = false,
        enabled = true,
        email = "",
        emailDescription = "",
        emailIsError = false,
        hasEmailFocus = false,
        password = "",
        passwordDescription = "",
        passwordIsError = false,
        reCaptchaToken = "",
        loginBtnState = ButtonState.DISABLE,
        forgotPasswordBtnState = ButtonState.DEFAULT,
        isDropdownHintsShow = false,
        emailHintList = emptyList(),
        dropdownPosition = DropdownHintsUiState.DropdownPosition.ON_BOTTOM,
        isLoginSuccessful = false,
        isNavigateTo2Fa = false,
        onEmailHintClick = ::onEmailHintClick,
        onBack = ::onBack,
        onChangeEmail = ::onChangeEmail,
        onChangePassword = ::onChangePassword,
        onClickLoginBtn = ::onClickLoginBtn,
        onClickForgotPasswordBtn = ::onClickForgotPasswordBtn,
        onKeyboardChangeShow = ::onKeyboardChangeShow,
        onFocusChangeLogin = ::onFocusChangeLogin,
        onFocusChangePassword = ::onFocusChangePassword,
        onChangeVisiblePassword = ::onChangeVisiblePassword,
        onNavigateAfterSaveLoginPass = ::onNavigateAfterSaveLoginPass,
    )

    /**
     * The flags are assigned inside the update lambda and read after it returns, so the return
     * value matches the state just written. For example, email "user@" with no prior error fails
     * isValidEmail, so it gets the enter_valid_email text, emailIsError true, a disabled button
     * and a false result.
     */
    private fun isFieldsValid(): Boolean {
        var isEmailValid = false
        var isPasswordValid = false

        _uiStateFlow.update { state ->
            isEmailValid = isValidEmail(state.email) && state.emailIsError.not()
            isPasswordValid = isValidPassword(state.password)
            val passwordError = if (isPasswordValid.not()) {
                resourceInteractor.getStringResource(R.string.pls_enter_your_password)
            } else ""
            val emailError = if (isValidEmail(state.email).not()) {
                resourceInteractor.getStringResource(R.string.enter_valid_email)
            } else ""
            // The password check only sets passwordDescription; passwordIsError is left as it was.
            state.copy(
                emailDescription = emailError,
                emailIsError = isEmailValid.not(),
                passwordDescription = passwordError,
            ).let(::checkConfirmBtnEnable)
        }
        return isEmailValid && isPasswordValid
    }

    /**
     * The email must pass both the generic checkValue call and the ValidUtils.isEmail format
     * check.
     */
    private fun isValidEmail(email: String): Boolean =
        ValidUtils.checkValue(email, 1, "").valid && ValidUtils.isEmail(email)

    private fun isValidPassword(password: String) =
        ValidUtils.checkValue(password, 1, "").valid

    /**
     * Runs after requestCaptchaAndLogin has stored the token; email, password and token are read
     * from one snapshot taken when the coroutine starts.
     */
    fun login() {
        viewModelScope.launch {
            uiStateFlow.value.let { state ->
                val result = loginInteractor.login(
                    state.email.lowercase(),
                    state.password,
                    state.reCaptchaToken,
                )
                when (result) {
                    is Result.Empty -> {
                        Timber.e("LoginScreenVM: Incorrect data")
                        setErrorUiState()
                    }

                    is Result.Error -> {
                        // Other, PasswordCooldown and WrongLoginData show their message in a
                        // dialog; Unknown logs the stack trace and opens the error screen; the two
                        // reCAPTCHA errors open the reCAPTCHA sheet.
                        when (val localError = result.error) {
                            is LoginError.Other,
                            is LoginError.PasswordCooldown,
                            is LoginError.WrongLoginData,
                                -> {
                                showErrorDialogMessage(localError.message)
                            }

                            is LoginError.Unknown -> {
                                Timber.e(localError.error.stackTraceToString())
                                setErrorUiState()
                            }

                            is LoginError.RecaptchaLowScore,
                            is LoginError.NeedReCaptcha,
                                -> {
                                showReCaptcha()
                            }
                        }
                    }

                    is Result.Success -> {
                        // Only sets flags; navigation waits until the screen calls
                        // onNavigateAfterSaveLoginPass, which reads isNavigateTo2Fa.
                        _uiStateFlow.update { state ->
                            state.copy(
                                isLoginSuccessful = true,
                                isNavigateTo2Fa = result.data,
                            )
                        }
                    }
                }.exhaustive

                // Runs after every branch and undoes the lock set in onClickLoginBtn, then
                // recomputes the button.
                _uiStateFlow.update {
                    it.copy(
                        enabled = true,
                        isLoading = false,
                    ).let(::checkConfirmBtnEnable)
                }
            }
        }
    }

    /**
     * Back is ignored while the form is locked during a request; it returns Unit in that case.
     */
    fun onBack() =
        if (uiStateFlow.value.enabled) {
            coordinatorInteractor.onBack()
        } else Unit

    fun onChangeEmail(newEmail: String) {
        _uiStateFlow.update { stateSnapshot ->
            val replacedEmail = newEmail.replace(" ", "")
            val newEmailHints = emailHintsInteractor.filterEmailHints(replacedEmail)
            val newEmailError = if (stateSnapshot.emailIsError && !isValidEmail(replacedEmail)) {
                resourceInteractor.getStringResource(R.string.enter_valid_email)
            } else ""
            val newEmailIsError = stateSnapshot.emailIsError && !isValidEmail(replacedEmail)
            stateSnapshot.copy(
                email = replacedEmail,
                emailDescription = newEmailError,
                emailIsError = newEmailIsError,
                emailHintList = newEmailHints
            ).let(::checkConfirmBtnEnable)
        }
    }

    /**
     * Every keystroke also clears the password error left by a failed validation.
     */
    fun onChangePassword(newPassword: String) {
        _uiStateFlow.update { stateSnapshot ->
            stateSnapshot.copy(
                password = newPassword.replace(" ", ""),
            ).let(::clearErrors).let(::checkConfirmBtnEnable)
        }
    }

    /**
     * The audit call receives the visibility as 1 for shown and 0 for hidden.
     */
    fun onChangeVisiblePassword(isVisible: Boolean) =
        auditForAuthInteractor.onChangeVisiblePassword(if (isVisible) 1 else 0)

    fun onClickForgotPasswordBtn() {
        auditForAuthInteractor.loginOnClickForgotPassword()
        coordinatorInteractor.add(ComposeScreen.ResetPasswordScreen)
    }

    /**
     * The audit event is logged before validation, so clicks with invalid fields are recorded too.
     */
    fun onClickLoginBtn() {
        auditForAuthInteractor.loginOnClickLoginBtn(uiStateFlow.value.email.lowercase())
        if (isFieldsValid()) {
            // The form is locked before the token request starts; it is unlocked on a reCAPTCHA
            // error here or at the end of login.
            _uiStateFlow.update { it.copy(isLoading = true, enabled = false) }
            requestCaptchaAndLogin()
        }
    }

    fun onEmailHintClick(email: String) {
        viewModelScope.launch {
            // onChangeEmail then runs the same cleaning, hint filtering and error update as typing
            // does.
            _uiStateFlow.update { it.copy(email = email) }
            onChangeEmail(email)
        }
    }

    fun onFocusChangeLogin(hasFocus: Boolean) {
        // The hints dropdown follows email focus; onKeyboardChangeShow can hide it while the focus
        // stays recorded.
        _uiStateFlow.update { it.copy(hasEmailFocus = hasFocus, isDropdownHintsShow = hasFocus) }
    }

    fun onKeyboardChangeShow(isKeyboardShow: Boolean) {
        // When the keyboard hides, isDropdownHintsShow drops to false while hasEmailFocus is kept, so
        // it can be restored when the keyboard shows again.
        val isDropdownHintsShow = if (isKeyboardShow) uiStateFlow.value.hasEmailFocus else false
        _uiStateFlow.update { it.copy(isDropdownHintsShow = isDropdownHintsShow) }
    }

    fun onNavigateAfterSaveLoginPass() {
        // The flag is reset first so the screen does not trigger this navigation again for the
        // same success.
        _uiStateFlow.update { it.copy(isLoginSuccessful = false) }
        // True from the login result leads to TOTP MFA; false leads to PIN creation.
        if (uiStateFlow.value.isNavigateTo2Fa) {
            coordinatorInteractor.add(
                ComposeScreen.Mfa(
                    MfaWorkflowType.AUTH_TOTP,
                )
            )
        } else {
            coordinatorInteractor.add(ComposeScreen.PinCreateScreen)
        }
    }

    private fun requestCaptchaAndLogin() {
        // Token results are collected on Dispatchers.IO, and collectLatest handles each value the
        // token flow emits.
        viewModelScope.launch(Dispatchers.IO) {
            val recaptchaToken = recaptchaInteractor.recaptchaToken

            recaptchaToken.collectLatest {
                when (it) {
                    is ReCaptchaResult.Error -> {
                        _uiStateFlow.update { state ->
                            state.copy(
                                enabled = true,
                                isLoading = false
                            )
                        }
                        showErrorDialogMessage(it.message)
                    }
                    is ReCaptchaResult.Success -> {
                        // The token must be in the state before login runs, because login reads it
                        // from the state snapshot.
                        _uiStateFlow.update { state ->
                            state.copy(reCaptchaToken = it.token)
                        }
                        login()
                    }
                }.exhaustive
            }
        }
    }

    /**
     * Opens a full error screen with the login title, the something_went_wrong text and the
     * support button label.
     */
    private fun setErrorUiState() =
        coordinatorInteractor.add(
            ComposeScreen.ErrorScreen(
                navBarTitle = resourceInteractor.getStringResource(R.string.login),
                bodyTitle = resourceInteractor.getStringResource(
                    R.string.something_went_wrong,
                ),
                buttonText = resourceInteractor.getStringResource(R.string.support),
            )
        )

    /**
     * Builds a one-button alert; with no onClickOk, the OK action runs nothing more from this
     * code.
     */
    private fun showErrorDialog(
        message: String,
        onClickOk: (() -> Unit)? = null,
    ) {
        coordinatorInteractor.showAlertDialog(
            AlertDialogScreen.Custom(
                AlertUiState(
                    title = message,
                    action1 = AlertActionUiState(
                        label = resourceInteractor.getStringResource(R.string.ok),
                        isBold = true,
                        onClick = { onClickOk?.invoke() },
                        testTag = "LoginScreen.AlertDialog.Button.Ok",
                    ),
                )
            )
        )
    }

    private fun showErrorDialogMessage(message: String) {
        showErrorDialog(message)
    }


    /**
     * The reCAPTCHA bottom sheet is opened for both the low-score and need-reCAPTCHA login errors.
     */
    private fun showReCaptcha() =
        coordinatorInteractor.showBottomSheet(
            BottomSheetScreen.RecaptchaBottomSheet {
                // The sheet's action closes it and opens chat with the logout (close) action, as
                // the user is not logged in yet.
                coordinatorInteractor.hideBottomSheet()
                coordinatorInteractor.add(ComposeScreen.ChatScreen(isUseLogoutButton = true))
            }
        )

    override fun onCleared() {
        // Resets the shared flow to its initial state when the view model is cleared.
        _uiStateFlow.update { initUiState() }
    }

    // Focus changes of the password field need no handling.
    fun onFocusChangePassword(hasFocus: Boolean) {}

}
