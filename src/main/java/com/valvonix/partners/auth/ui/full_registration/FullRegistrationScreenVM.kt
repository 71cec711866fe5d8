/*
 * Runs a full-registration form: one immutable UI state lives in a StateFlow, and the callbacks
 * stored inside that state send user input back to private handlers that replace the state with
 * modified copies. At start it loads the auth profile to prefill the names and the email-confirmed
 * flag, and it keeps the submit button's state derived from the names and the agreement checkbox.
 * Submitting first validates the fields, marking errors and possibly showing a toast. If they
 * pass, it sends a complete_sign_up request with the form data and the stored refresh token. On
 * success it stores the returned session and navigates onward; on failure it shows the first
 * server error in a dialog, or an error screen.
 */
package com.valvonix.partners.auth.ui.full_registration

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvonix.partners.R
import com.valvonix.partners.common.util.ValidUtils
import com.valvonix.partners.coordinator.AlertDialogScreen
import com.valvonix.partners.coordinator.ComposeScreen
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.coordinator.IAction
import com.valvonix.partners.domain.interactor.CreateAccountInteractor
import com.valvonix.partners.domain.interactor.ResourceInteractor
import com.valvonix.partners.domain.model.ErrorList
import com.valvonix.partners.domain.model.UserSession
import com.valvonix.partners.services.local_store.interactor.UserDataStoreInteractor
import com.valvonix.partners.services.network.request.Request
import com.valvonix.partners.services.network.request.RequestData
import com.valvonix.partners.services.network.request.SignUpDemoAccountAttributes
import com.valvonix.partners.services.network.request.SignUpProfile
import com.valvonix.partners.services.network.request.SignUpTokens
import com.valvonix.uikit.design_system.view.alert.state.AlertActionUiState
import com.valvonix.uikit.design_system.view.alert.state.AlertUiState
import com.valvonix.uikit.design_system.view.button.ButtonState
import com.valvonix.uikit.design_system.view.check_box.CheckBoxType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

class FullRegistrationScreenVM : ViewModel(), KoinComponent {

    private val coordinatorInteractor = CoordinatorInteractor()
    private val resourceInteractor = ResourceInteractor()
    private val createAccountInteractor = CreateAccountInteractor()
    private val userDataStoreInteractor = UserDataStoreInteractor()

    /**
     * The state is built by initUiState, which binds every UI callback to this instance. All
     * writes go through _uiStateFlow; the UI only reads the StateFlow view.
     */
    private val _uiStateFlow = MutableStateFlow(initUiState())
    val uiStateFlow: StateFlow<FullRegistrationScreenUiState> = _uiStateFlow.asStateFlow()

    init {
        // The button is enabled once both names are filled in and the agreement is checked
        viewModelScope.launch(Dispatchers.IO) {
            // Each write below goes back through uiStateFlow and runs this map again. The loop
            // stops once the written state equals the current one, because StateFlow does not emit
            // equal values again.
            uiStateFlow
                .map { state ->
                    state.firstName.isNotEmpty() &&
                            state.lastName.isNotEmpty() &&
                            state.agreementChecked == CheckBoxType.CHECKED
                }
                .collectLatest { isEnable ->
                    _uiStateFlow.update {
                        // Example: firstName "Ann", lastName "" and a checked box give false, so
                        // the button becomes DISABLE.
                        it.copy(getFullAccessState = if (isEnable) ButtonState.DEFAULT else ButtonState.DISABLE)
                    }
                }
        }

        // Launched after the button collector, so the prefilled names from the profile also update
        // the button state.
        getAuthProfiles()
    }

    /**
     * Reached only from onClickGetFullAccess, after isFieldsValid has returned true.
     */
    private fun createAccount() {
        viewModelScope.launch {
            _uiStateFlow.update { it.copy(isLoading = true) }

            // Form values come from the current state at this moment; the names were already
            // trimmed by the change handlers. The refresh token comes from the stored user
            // session.
            Request(
                data = RequestData(
                    type = "complete_sign_up",
                    attributes = SignUpDemoAccountAttributes(
                        signUpProfile = SignUpProfile(
                            firstName = _uiStateFlow.value.firstName,
                            lastName = _uiStateFlow.value.lastName,
                            phoneNumber = _uiStateFlow.value.phone
                        ),
                        signUpTokens = SignUpTokens(
                            scope = "openId",
                            refreshToken = userDataStoreInteractor.userSession.refreshToken
                        )
                    )
                )
            ).let { request ->
                createAccountInteractor.signUpDemoAccount(request)
                    .catch {
                        // Loading is cleared before choosing how to report the error.
                        _uiStateFlow.update { it.copy(isLoading = false) }

                        val error = it as? ErrorList
                        // Only the first entry of an ErrorList is shown, with its detail as the
                        // dialog message. The also block returns that non-null error, so the elvis
                        // branch runs only when the throwable is not an ErrorList or its list has
                        // no first element. In those cases a generic error screen is pushed
                        // instead.
                        error?.errors?.getOrNull(0)?.also { error ->
                            showErrorDialog(
                                message = error.detail
                            )
                        } ?: coordinatorInteractor.add(
                            ComposeScreen.ErrorScreen(
                                navBarTitle = resourceInteractor.getStringResource(R.string.full_registration),
                                bodyTitle = resourceInteractor.getStringResource(R.string.something_went_wrong),
                                buttonText = resourceInteractor.getStringResource(R.string.support)
                            )
                        )
                    }
                    .collectLatest {
                        // The returned user name is passed as the email, and the authorization
                        // tokens are wrapped into a new UserSession.
                        createAccountInteractor.afterAuth(
                            email = it.user.userName,
                            userSession = UserSession(
                                accessToken = it.authorization.accessToken,
                                refreshToken = it.authorization.refreshToken,
                                idToken = it.authorization.isToken
                            )
                        )

                        // Loading stays on until afterAuth returns; only then does navigation move
                        // to the cooperation models screen.
                        _uiStateFlow.update { it.copy(isLoading = false) }
                        coordinatorInteractor.add(ComposeScreen.CooperationModelsScreen)
                    }
            }
        }
    }

    /**
     * Prefills the form from the server profile while showing the loading state.
     */
    private fun getAuthProfiles() {
        viewModelScope.launch(Dispatchers.IO) {
            _uiStateFlow.update { it.copy(isLoading = true) }

            createAccountInteractor.getAuthProfiles()
                .catch {
                    // Unlike createAccount, a failure here shows the error detail as the dialog
                    // title. Nothing is shown when the error is not an ErrorList or has no
                    // entries.
                    _uiStateFlow.update { it.copy(isLoading = false) }

                    val error = it as? ErrorList
                    error?.errors?.getOrNull(0)?.also { error ->
                        showErrorDialog(
                            title = error.detail
                        )
                    }
                }
                .collectLatest {
                    // isEmailConfirmed is true whenever emailConfirmed is non-null, whatever its
                    // value. Null names become empty strings, which keeps the button disabled.
                    _uiStateFlow.update { state ->
                        state.copy(
                            isLoading = false,
                            isEmailConfirmed = it.emailConfirmed != null,
                            firstName = it.firstName.orEmpty(),
                            lastName = it.lastName.orEmpty()
                        )
                    }
                }
        }
    }

    /**
     * The agreement starts checked and the button starts disabled; the init collector enables the
     * button once both names are non-empty.
     */
    private fun initUiState(): FullRegistrationScreenUiState =
        FullRegistrationScreenUiState(
            onLogout = ::onLogout,
            onPhoneChanged = ::onPhoneChanged,
            onCountryCodeChanged = ::onCountryCodeChanged,
            onChangeFirstName = ::onChangeFirstName,
            onChangeLastName = ::onChangeLastName,
            onAgreementCheck = ::onAgreementCheck,
            onClickGetFullAccess = ::onClickGetFullAccess,
            onClickTerms = ::onClickTerms,

            agreementChecked = CheckBoxType.CHECKED,
            getFullAccessState = ButtonState.DISABLE,
            firstName = "",
            lastName = "",
            isLoading = false,
            isError = false,
            isEmailConfirmed = false,
            enabled = true,
            firstNameDescription = "",
            firstNameIsError = false,
            lastNameDescription = "",
            lastNameIsError = false,
            phone = "",
            isPhoneValid = false,
            isShowInvalidPhoneNumberError = false,
            isShowPhoneNumberError = false,
            isShowPartnerCodeEnter = false
        )

    /**
     * The result is captured from inside the update lambda, which also writes the error flags. The
     * phone counts only if it is valid and the phone error is not currently shown. Example: names
     * "A" and "B", isPhoneValid true, isShowPhoneNumberError false and CHECKED give true.
     */
    private fun isFieldsValid(): Boolean {
        var isValid = false
        _uiStateFlow.update { state ->
            val isPhoneValid = state.isPhoneValid && !state.isShowPhoneNumberError
            isValid =
                isValidFirstName(state.firstName) &&
                        isValidLastName(state.lastName) &&
                        isPhoneValid &&
                        isValidAgreementCheck(state.agreementChecked)

            // A toast explains the unchecked agreement, since no field-level error exists for the
            // checkbox.
            if (!isValidAgreementCheck(state.agreementChecked)) coordinatorInteractor.doAction(IAction.Toast(resourceInteractor.getStringResource(R.string.must_be_accepted)))

            // Error texts are set for invalid names and cleared for valid ones. The invalid-number
            // flag follows the raw validity, while the general phone error also stays set if it
            // was already shown.
            state.copy(
                firstNameDescription = if (isValidFirstName(state.firstName))
                    ""
                else resourceInteractor.getStringResource(R.string.please_enter_your_name),
                firstNameIsError = !isValidFirstName(state.firstName),

                lastNameDescription = if (isValidLastName(state.lastName))
                    ""
                else resourceInteractor.getStringResource(R.string.please_enter_your_last_name),
                lastNameIsError = !isValidLastName(state.lastName),

                isShowInvalidPhoneNumberError = !state.isPhoneValid,
                isShowPhoneNumberError = !isPhoneValid
            )
        }
        return isValid
    }

    /**
     * Only CHECKED passes; UNCHECKED and INDETERMINATE both fail.
     */
    private fun isValidAgreementCheck(agreementChecked: CheckBoxType): Boolean {
        return when (agreementChecked) {
            CheckBoxType.UNCHECKED -> false
            CheckBoxType.CHECKED -> true
            CheckBoxType.INDETERMINATE -> false
        }
    }

    private fun isValidFirstName(firstName: String): Boolean {
        val result = ValidUtils.checkValue(firstName, 1, "").valid
        return result
    }

    private fun isValidLastName(lastName: String): Boolean {
        val result = ValidUtils.checkValue(lastName, 1, "").valid
        return result
    }

    /**
     * Toggles between CHECKED and UNCHECKED, and INDETERMINATE moves to CHECKED. The init
     * collector then recomputes the button state.
     */
    private fun onAgreementCheck() {
        _uiStateFlow.update {
            val checked = when (it.agreementChecked) {
                CheckBoxType.UNCHECKED -> CheckBoxType.CHECKED
                CheckBoxType.CHECKED -> CheckBoxType.UNCHECKED
                CheckBoxType.INDETERMINATE -> CheckBoxType.CHECKED
            }
            it.copy(agreementChecked = checked)
        }
    }

    /**
     * The name is stored trimmed, but validity is checked on the argument as typed. Typing can
     * only clear an existing error, never raise one; errors are raised by isFieldsValid.
     */
    private fun onChangeFirstName(firstName: String) {
        _uiStateFlow.update {
            it.copy(
                firstName = firstName.trim(),
                firstNameDescription = if (it.firstNameIsError && !isValidFirstName(firstName)) {
                    resourceInteractor.getStringResource(R.string.please_enter_your_name)
                } else "",
                firstNameIsError = it.firstNameIsError && !isValidFirstName(firstName)
            )
        }
    }

    /**
     * Same rules as onChangeFirstName, applied to the last name and its error text.
     */
    private fun onChangeLastName(lastName: String) {
        _uiStateFlow.update {
            it.copy(
                lastName = lastName.trim(),
                lastNameDescription = if (it.lastNameIsError && !isValidLastName(lastName)) {
                    resourceInteractor.getStringResource(R.string.please_enter_your_last_name)
                } else "",
                lastNameIsError = it.lastNameIsError && !isValidLastName(lastName)
            )
        }
    }

    /**
     * Validation runs first and writes its error flags. The request is sent only when every check
     * passes.
     */
    private fun onClickGetFullAccess() {
        if (isFieldsValid()) createAccount()
    }

    /**
     * The agreement address is read from a string resource and opened as a Uri action through the
     * coordinator.
     */
    private fun onClickTerms() {
        coordinatorInteractor.doAction(
            IAction.Uri(
                uri = Uri.parse(resourceInteractor.getStringResource(R.string.customer_agreement)),
            )
        )
    }

    /**
     * Changing the country code only hides the invalid-number error.
     */
    private fun onCountryCodeChanged(countryCodeISO: String) {
        _uiStateFlow.update {
            it.copy(
                isShowInvalidPhoneNumberError = false
            )
        }
    }

    private fun onLogout() {
        coordinatorInteractor.logout()
    }

    /**
     * Validity is supplied by the caller. The invalid-number error is cleared when the number
     * becomes valid but left unchanged otherwise, so it does not appear while typing. The general
     * phone error is always reset.
     */
    private fun onPhoneChanged(phoneNumber: String, isValid: Boolean) {
        _uiStateFlow.update { state ->
            state.copy(
                phone = phoneNumber,
                isPhoneValid = isValid,
                isShowInvalidPhoneNumberError = if (isValid) false else state.isShowInvalidPhoneNumberError,
                isShowPhoneNumberError = false
            )
        }
    }

    /**
     * Shows a dialog with a single OK action; onClickOk runs only if one is given, and both
     * callers omit it. The last string is a fixed tag on the OK button.
     */
    private fun showErrorDialog(
        title: String? = null,
        message: String? = null,
        onClickOk: (() -> Unit)? = null
    ) {
        coordinatorInteractor.showAlertDialog(
            AlertDialogScreen.Custom(
                AlertUiState(
                    title = title,
                    message = message,
                    action1 = AlertActionUiState(
                        resourceInteractor.getStringResource(R.string.ok),
                        false,
                        { onClickOk?.invoke() },
                        "RegistrationScreen.AlertDialog.Button.Ok"
                    )
                )
            )
        )
    }

}
