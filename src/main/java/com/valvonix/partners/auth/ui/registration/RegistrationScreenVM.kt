/*
 * Holds the registration form's state and validation in a single state flow and turns the result
 * into sign-up requests and navigation. Each edit, focus or click callback in the state points
 * back to a private handler here, which copies the state with new values and error flags. Field
 * errors show only after a submit attempt: isFieldsValid sets them, and each later edit can clear
 * them but never raise them. A valid submit starts createAccount, which maps each server result to
 * field errors, an alert, an error screen or the PIN screen, and actions are sent through the
 * coordinator as audit events, toasts, dialogs or screen pushes.
 */
package com.valvonix.partners.auth.ui.registration

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvonix.partners.R
import com.valvonix.partners.auth.domain.entity.CreateAccountError
import com.valvonix.partners.auth.domain.interactor.AuditForAuthInteractor
import com.valvonix.partners.auth.ui.registration.email_suggestion.DropdownHintsUiState
import com.valvonix.partners.common.phonecard.domain.interactor.PhoneCardCountryInteractor
import com.valvonix.partners.common.util.ValidUtils
import com.valvonix.partners.common.util.parseHtml
import com.valvonix.partners.coordinator.AlertDialogScreen
import com.valvonix.partners.coordinator.BottomSheetScreen
import com.valvonix.partners.coordinator.ComposeScreen
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.coordinator.IAction
import com.valvonix.partners.domain.interactor.CreateAccountInteractor
import com.valvonix.partners.domain.interactor.EmailHintsInteractor
import com.valvonix.partners.domain.interactor.ResourceInteractor
import com.valvonix.partners.domain.model.Result
import com.valvonix.uikit.design_system.view.alert.state.AlertActionUiState
import com.valvonix.uikit.design_system.view.alert.state.AlertUiState
import com.valvonix.uikit.design_system.view.button.ButtonState
import com.valvonix.uikit.design_system.view.check_box.CheckBoxState
import com.valvonix.uikit.design_system.view.check_box.CheckBoxType
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * View model whose whole screen state lives in one immutable snapshot that handlers swap through
 * update or compareAndSet.
 */
class RegistrationScreenVM : ViewModel() {

    /**
     * Each collaborator is built here rather than passed in, so every view model instance has its
     * own set.
     */
    private val coordinatorInteractor = CoordinatorInteractor()
    private val resourceInteractor: ResourceInteractor = ResourceInteractor()
    private val auditForAuthInteractor: AuditForAuthInteractor = AuditForAuthInteractor()
    private val createAccountInteractor = CreateAccountInteractor()
    private val phoneCardCountryInteractor = PhoneCardCountryInteractor()
    private val emailHintsInteractor = EmailHintsInteractor()

    /**
     * Starts from initUiState, so the flow always holds a full state with its callbacks wired
     * before any collector reads it.
     */
    private val _uiStateFlow: MutableStateFlow<RegistrationScreenUiState> =
        MutableStateFlow(initUiState())
    /**
     * Read-only view for the UI; all writes go through the private mutable flow.
     */
    val uiStateFlow: StateFlow<RegistrationScreenUiState> = _uiStateFlow.asStateFlow()

    /**
     * Builds the blank form with no errors shown, the agreement box already CHECKED and the
     * partner code input hidden. Callbacks are method references, so the UI reaches these private
     * handlers only through the state object.
     */
    private fun initUiState(): RegistrationScreenUiState {
        return RegistrationScreenUiState(
            false,
            false,
            true,
            true,
            firstName = "",
            firstNameDescription = "",
            firstNameIsError = false,
            lastName = "",
            lastNameDescription = "",
            lastNameIsError = false,
            email = "",
            emailDescription = "",
            emailIsError = false,
            hasEmailFocus = false,
            isDropdownHintsShow = false,
            emailHintList = emptyList(),
            dropdownPosition = DropdownHintsUiState.DropdownPosition.ON_TOP,
            partnerCode = "",
            partnerCodeDescription = "",
            partnerCodeIsError = false,

            phone = "",
            isPhoneValid = false,
            isShowInvalidPhoneNumberError = false,
            isShowPhoneNumberError = false,
            countryCodeISO = "",

            agreementChecked = CheckBoxType.CHECKED,
            agreementCheckBoxState = CheckBoxState.DEFAULT,
            createAccountBtnState = ButtonState.DEFAULT,

            onBack = ::onBack,
            onChangeFirstName = ::onChangeFirstName,
            onChangeLastName = ::onChangeLastName,
            onChangeEmail = ::onChangeEmail,
            onChangePartnerCode = ::onChangePartnerCode,
            onPhoneChanged = ::onPhoneChanged,
            onCountryCodeChanged = ::onCountryCodeChanged,
            isShowPartnerCodeEnter = false,
            onClickShowPartnerCodeBtn = ::onClickShowPartnerCodeBtn,
            onAgreementCheck = ::onAgreementCheck,
            onClickTerms = ::onClickTerms,
            onClickCreateAccountBtn = ::onClickCreateAccountBtn,
            onFocusChangeFirstName = ::onFocusChangeFirstName,
            onFocusChangeLastName = ::onFocusChangeLastName,
            onFocusChangeEmail = ::onFocusChangeEmail,
            onFocusChangePhone = ::onFocusChangePhone,
            onFocusChangePartnerCode = ::onFocusChangePartnerCode,
            onClickPhoneCountryCode = ::onClickPhoneCountryCode,
            onEmailHintClick = ::onEmailHintClick,
            onKeyboardChangeShow = ::onKeyboardChangeShow,
        )

    }

    private fun onBack() {
        coordinatorInteractor.onBack()
    }

    /**
     * Choosing a new country hides the invalid-number message; phone validity is refreshed by the
     * next onPhoneChanged call.
     */
    private fun onCountryCodeChanged(countryCodeISO: String) {
        uiStateFlow.value.countryCodeISO.length
        _uiStateFlow.update {
            it.copy(
                isShowInvalidPhoneNumberError = false,
                countryCodeISO = countryCodeISO
            )
        }
    }

    /**
     * A valid number clears the invalid-number message, and an invalid one keeps that message as
     * it was, so typing never raises it. The server's phone error (isShowPhoneNumberError) is
     * cleared on any edit.
     */
    private fun onPhoneChanged(phoneNumber: String, isValid: Boolean) {
        _uiStateFlow.update {
            it.copy(
                phone = phoneNumber,
                isPhoneValid = isValid,
                isShowInvalidPhoneNumberError = if (isValid) false else it.isShowInvalidPhoneNumberError,
                isShowPhoneNumberError = false
            )
        }
    }

    private fun onClickPhoneCountryCode() {
        coordinatorInteractor.showBottomSheet(BottomSheetScreen.SelectPhoneCountryCode)
    }

    /**
     * Keeps at most 250 characters, so a 300-character paste stores the first 250. If the field
     * already shows an error, the message stays while the name is still blank and clears once it
     * is valid, for example "  " keeps it and "Ann" clears it. A field without an error gets none
     * here.
     */
    private fun onChangeFirstName(firstName: String) {
        val fName = firstName.take(250)
        _uiStateFlow.update {
            it.copy(
                firstName = fName,
                firstNameDescription =
                if (it.firstNameIsError) {
                    if (!isValidFirstName(fName)) {
                        resourceInteractor.getStringResource(R.string.please_enter_your_name)
                    } else ""
                } else "",
                firstNameIsError = it.firstNameIsError && !isValidFirstName(fName)
            )
        }
    }

    /**
     * Same 250-character cap and clear-only error rule as onChangeFirstName, using the last-name
     * message.
     */
    private fun onChangeLastName(lastName: String) {
        val lastNameTrimmed = lastName.take(250)
        _uiStateFlow.update {
            it.copy(
                lastName = lastNameTrimmed,
                lastNameDescription =
                if (it.lastNameIsError) {
                    if (!isValidLastName(lastNameTrimmed)) {
                        resourceInteractor.getStringResource(R.string.please_enter_your_last_name)
                    } else ""
                } else "",
                lastNameIsError = it.lastNameIsError && !isValidLastName(lastNameTrimmed)
            )
        }
    }

    private fun onChangeEmail(email: String) {
        val fixedEmail = email.replace(" ", "")
        val emailHints = emailHintsInteractor.filterEmailHints(fixedEmail)
        _uiStateFlow.update {
            it.copy(
                email = fixedEmail,
                emailHintList = emailHints,
                emailDescription =
                if (it.emailIsError) {
                    if (!isValidEmail(fixedEmail)) {
                        resourceInteractor.getStringResource(R.string.enter_valid_email)
                    } else ""
                } else "",
                emailIsError = it.emailIsError && !isValidEmail(fixedEmail),
            )
        }
    }

    /**
     * Stores the chosen hint, then runs it through onChangeEmail so the space removal, hint
     * filtering and error refresh all apply to it too.
     */
    private fun onEmailHintClick(email: String) {
        viewModelScope.launch {
            _uiStateFlow.update { it.copy(email = email) }
            onChangeEmail(email)
        }
    }

    /**
     * Focus drives both the stored email focus and the hint dropdown, and onKeyboardChangeShow
     * later reads that stored focus.
     */
    private fun onFocusChangeEmail(hasFocus: Boolean) {
        _uiStateFlow.update {
            it.copy(
                hasEmailFocus = hasFocus,
                isDropdownHintsShow = hasFocus,
            )
        }
        if (hasFocus) {
            auditForAuthInteractor.registrationOnFocusField("reg_step_3_email", "REAL")
        }
    }

    /**
     * Partner code is only capped at 250 characters; no check in this class ever sets an error on
     * it.
     */
    private fun onChangePartnerCode(partnerCode: String) {
        val partnerCodeTrimmed = partnerCode.take(250)
        _uiStateFlow.update { it.copy(partnerCode = partnerCodeTrimmed) }
    }

    /**
     * Each click flips the input's visibility and sets the description again, whether the input
     * opens or closes.
     */
    private fun onClickShowPartnerCodeBtn() {
        auditForAuthInteractor.registrationOnClickShowPartnerCode("REAL")
        _uiStateFlow.update {
            it.copy(
                isShowPartnerCodeEnter = !it.isShowPartnerCodeEnter,
                partnerCodeDescription = resourceInteractor.getStringResource(R.string.registration_partner_code_description)
            )
        }
    }

    /**
     * Sends the audit event with the state after the click: CHECKED reports false, and UNCHECKED
     * or INDETERMINATE reports true. Any click clears the checkbox error style set by
     * isFieldsValid.
     */
    private fun onAgreementCheck() {
        _uiStateFlow.update {
            val agreementChecked = it.agreementChecked
            auditForAuthInteractor.registrationCheckAgreement(
                isChecked = agreementChecked == CheckBoxType.UNCHECKED || agreementChecked == CheckBoxType.INDETERMINATE,
                type = "REAL"
            )
            it.copy(
                agreementChecked = when (it.agreementChecked) {
                    CheckBoxType.CHECKED -> CheckBoxType.UNCHECKED
                    CheckBoxType.UNCHECKED -> CheckBoxType.CHECKED
                    CheckBoxType.INDETERMINATE -> CheckBoxType.CHECKED
                },
                agreementCheckBoxState = CheckBoxState.DEFAULT,
            )
        }
    }

    /**
     * Opens the agreement link through the coordinator, taking the URI from a string resource.
     */
    private fun onClickTerms() {
        auditForAuthInteractor.registrationOnClickTerms("REAL")
        val uri = Uri.parse(
            resourceInteractor.getStringResource(R.string.customer_agreement)
        )
        coordinatorInteractor.doAction(IAction.Uri(uri))
    }

    /**
     * Pushes a full error screen rather than a dialog; createAccount uses it for empty and unknown
     * results.
     */
    private fun setErrorUiState() {
        coordinatorInteractor.add(
            screen = ComposeScreen.ErrorScreen(
                navBarTitle = resourceInteractor.getStringResource(R.string.registration),
                bodyTitle = resourceInteractor.getStringResource(R.string.something_went_wrong),
                buttonText = resourceInteractor.getStringResource(R.string.support),
            )
        )
    }

    private fun onFocusChangeFirstName(hasFocus: Boolean) {
        if (hasFocus) {
            auditForAuthInteractor.registrationOnFocusField("reg_step_1_name", "REAL")
        }
    }

    private fun onFocusChangeLastName(hasFocus: Boolean) {
        if (hasFocus) {
            auditForAuthInteractor.registrationOnFocusField("reg_step_2_surname", "REAL")
        }
    }

    private fun onFocusChangePhone(hasFocus: Boolean) {
        if (hasFocus) {
            auditForAuthInteractor.registrationOnFocusField("reg_step_4_phone_number", "REAL")
        }
    }

    private fun onFocusChangePartnerCode(hasFocus: Boolean) {
        if (hasFocus) {
            auditForAuthInteractor.registrationOnFocusField("reg_step_5_partner_code", "REAL")
        }
    }

    /**
     * Validates the snapshot and writes all error flags in one loop. compareAndSet only succeeds
     * if no other update changed the state since the read, otherwise the loop rereads and checks
     * again, so the returned isValid always matches the state that was written. An email can fail
     * while its description is empty: a well-formed address that still has emailIsError from a
     * server rejection gives emailValid false, so it stays marked.
     */
    private fun isFieldsValid(): Boolean {
        var uiState: RegistrationScreenUiState
        var isValid = false
        while (true) {
            uiState = _uiStateFlow.value
            val emailValid = isValidEmail(uiState.email) && uiState.emailIsError.not()
            val phoneValid = uiState.isPhoneValid && uiState.isShowPhoneNumberError.not()
            isValid = isValidFirstName(uiState.firstName) &&
                isValidLastName(uiState.lastName) &&
                emailValid &&
                phoneValid &&
                isValidAgreementCheck(uiState.agreementChecked)

            // Each pass of the loop where the agreement is not CHECKED sends a toast, in addition
            // to the red checkbox state set below.
            if (isValidAgreementCheck(uiState.agreementChecked).not()) {
                coordinatorInteractor.doAction(
                    IAction.Toast(resourceInteractor.getStringResource(R.string.must_be_accepted))
                )
            }

            if (_uiStateFlow.compareAndSet(
                    uiState,
                    uiState.copy(
                        firstNameIsError = isValidFirstName(uiState.firstName).not(),
                        firstNameDescription = if (isValidFirstName(uiState.firstName)) "" else resourceInteractor.getStringResource(
                            R.string.please_enter_your_name
                        ),
                        lastNameIsError = isValidLastName(uiState.lastName).not(),
                        lastNameDescription = if (isValidLastName(uiState.lastName)) "" else resourceInteractor.getStringResource(
                            R.string.please_enter_your_last_name
                        ),
                        emailDescription = if (isValidEmail(uiState.email)) "" else resourceInteractor.getStringResource(
                            R.string.enter_valid_email
                        ),
                        emailIsError = emailValid.not(),
                        isShowInvalidPhoneNumberError = uiState.isPhoneValid.not(),
                        isShowPhoneNumberError = phoneValid.not(),
                        agreementCheckBoxState = if (isValidAgreementCheck(uiState.agreementChecked)) {
                            CheckBoxState.DEFAULT
                        } else CheckBoxState.DEFAULT_ERROR,
                    )
                )
            ) {
                break
            }
        }

        return isValid
    }

    /**
     * Only CHECKED counts as accepted, so INDETERMINATE blocks submission just like UNCHECKED.
     */
    private fun isValidAgreementCheck(
        agreementChecked: CheckBoxType
    ): Boolean {
        return when (agreementChecked) {
            CheckBoxType.CHECKED -> true
            CheckBoxType.UNCHECKED -> false
            CheckBoxType.INDETERMINATE -> false
        }
    }

    /**
     * Both ValidUtils checks must pass. No trimming is done here because onChangeEmail already
     * removes spaces.
     */
    private fun isValidEmail(email: String): Boolean {
        return ValidUtils.checkValue(email, 1, "").valid && ValidUtils.isEmail(email)
    }

    /**
     * Trims before checking, so a name of only spaces is tested as an empty string.
     */
    private fun isValidFirstName(firstName: String): Boolean {
        return ValidUtils.checkValue(firstName.trim(), 1, "").valid
    }

    private fun isValidLastName(lastName: String): Boolean {
        return ValidUtils.checkValue(lastName.trim(), 1, "").valid
    }

    /**
     * Validation also writes the error flags, so a failed attempt marks every bad field before
     * nothing is sent.
     */
    private fun onClickCreateAccountBtn() {
        phoneCardCountryInteractor.currentCountryCodeISO
        if (isFieldsValid()) {
            createAccount()
        }
    }

    /**
     * isLoading is set before the snapshot is read, so the request uses the latest field values.
     * Every failure path resets isLoading, while success leaves it set and moves on to the PIN
     * screen.
     */
    private fun createAccount() {
        viewModelScope.launch {
            _uiStateFlow.update { it.copy(isLoading = true) }
            val value = uiStateFlow.value
            val result = createAccountInteractor.createAccount(
                firstName = value.firstName,
                lastName = value.lastName,
                email = value.email,
                phone = value.phone,
                promoCode = value.partnerCode,
            )
            when (result) {
                // Empty result is logged and shown as the generic error screen.
                Result.Empty -> {
                    Timber.e("RegistrationScreenVM: Incorrect data")
                    setErrorUiState()
                    _uiStateFlow.update { it.copy(isLoading = false) }
                }
                is Result.Error -> {
                    // Occupied or blocked email domains mark the email field, which keeps
                    // isFieldsValid failing until the email is edited and passes onChangeEmail's
                    // check.
                    when (val error = result.error) {
                        is CreateAccountError.EmailOccupied,
                        is CreateAccountError.EmailDomainIsQuoted -> {
                            _uiStateFlow.update { it.copy(emailIsError = true) }
                            showEmailErrorDialog()
                        }
                        is CreateAccountError.PhoneOccupied -> {
                            _uiStateFlow.update { it.copy(isShowPhoneNumberError = true) }
                            // The parsed server message is passed as the first positional
                            // argument, so it fills the dialog title and the message stays null.
                            showErrorDialog(error.message.parseHtml().toString())
                        }
                        is CreateAccountError.Unknown -> {
                            Timber.e(error.error)
                            setErrorUiState()
                        }
                        is CreateAccountError.Other -> {
                            showErrorDialog(error.message.parseHtml().toString())
                        }
                    }
                    _uiStateFlow.update { it.copy(isLoading = false) }
                }
                is Result.Success -> {
                    coordinatorInteractor.add(ComposeScreen.PinCreateScreen)
                }
            }
        }
    }

    /**
     * Hints show only when the keyboard is visible and the email field has focus; hiding the
     * keyboard always hides them.
     */
    private fun onKeyboardChangeShow(isKeyboardVisible: Boolean) {
        viewModelScope.launch {
            val isShowEmailHints = if (isKeyboardVisible) {
                _uiStateFlow.value.hasEmailFocus
            } else {
                false
            }
            _uiStateFlow.update { it.copy(isDropdownHintsShow = isShowEmailHints) }
        }
    }

    /**
     * Login opens the login screen and removes the registration screen from the stack, since popUp
     * is inclusive, so Back does not return to the form. The Ok action runs an empty callback.
     */
    private fun showEmailErrorDialog() {
        coordinatorInteractor.showAlertDialog(
            alertDialogData =
            AlertDialogScreen.Custom(
                alertDialogUiState = AlertUiState(
                    message = resourceInteractor.getStringResource(R.string.this_email_already_registered),
                    action1 = AlertActionUiState(
                        label = resourceInteractor.getStringResource(R.string.login),
                        isBold = true,
                        onClick = {
                            coordinatorInteractor.add(
                                ComposeScreen.LoginScreen,
                                popUp = ComposeScreen.RegistrationScreen,
                                inclusive = true
                            )
                        },
                        testTag = "RegistrationScreen.AlertDialog.Button.Login"
                    ),
                    action2 = AlertActionUiState(
                        label = resourceInteractor.getStringResource(R.string.ok),
                        isBold = false,
                        onClick = {},
                        testTag = "RegistrationScreen.AlertDialog.Button.Ok"
                    )
                )
            )
        )
    }

    /**
     * Single-button alert; onClickOk is optional, and a null value makes the button's own callback
     * do nothing.
     */
    private fun showErrorDialog(
        title: String? = null,
        message: String? = null,
        onClickOk: (() -> Unit)? = null
    ) {
        coordinatorInteractor.showAlertDialog(
            alertDialogData =
            AlertDialogScreen.Custom(
                alertDialogUiState = AlertUiState(
                    title = title,
                    message = message,
                    action1 = AlertActionUiState(
                        label = resourceInteractor.getStringResource(R.string.ok),
                        isBold = true,
                        onClick = { onClickOk?.invoke() },
                        testTag = "RegistrationScreen.AlertDialog.Button.Ok"
                    )
                )
            )
        )
    }
}
