package com.valvonix.partners.auth.ui.registration

import com.valvonix.partners.auth.ui.registration.email_suggestion.DropdownHintsUiState
import com.valvonix.uikit.design_system.view.button.ButtonState
import com.valvonix.uikit.design_system.view.check_box.CheckBoxState
import com.valvonix.uikit.design_system.view.check_box.CheckBoxType

/**
 * Screen state for registration: field values, their error flags and description texts, plus the
 * callbacks the view invokes. Because this is a data class, equals and copy cover every property,
 * including the lambdas, so a newly built callback makes the state unequal. The focus,
 * country-code, email-hint and keyboard callbacks default to no-ops, so a state built without them
 * ignores those events.
 */
data class RegistrationScreenUiState(
    val isLoading: Boolean,
    val isRefresh: Boolean,
    val isSkeleton: Boolean,
    val enabled: Boolean,
    val firstName: String,
    val firstNameDescription: String,
    val firstNameIsError: Boolean,
    val lastName: String,
    val lastNameDescription: String,
    val lastNameIsError: Boolean,
    val email: String,
    val emailDescription: String,
    val emailIsError: Boolean,
    val hasEmailFocus: Boolean,
    val isDropdownHintsShow: Boolean,
    val emailHintList: List<String>,
    val dropdownPosition: DropdownHintsUiState.DropdownPosition,
    val partnerCode: String,
    val partnerCodeDescription: String,
    val partnerCodeIsError: Boolean,
    val phone: String,
    val isPhoneValid: Boolean,
    val isShowInvalidPhoneNumberError: Boolean,
    val isShowPhoneNumberError: Boolean,
    val countryCodeISO: String,
    val agreementChecked: CheckBoxType,
    val agreementCheckBoxState: CheckBoxState,
    val createAccountBtnState: ButtonState,
    val onBack: () -> Unit,
    val onChangeFirstName: (String) -> Unit,
    val onChangeLastName: (String) -> Unit,
    val onChangeEmail: (String) -> Unit,
    val onChangePartnerCode: (String) -> Unit,
    val onPhoneChanged: (String, Boolean) -> Unit,
    val onCountryCodeChanged: (String) -> Unit,
    val isShowPartnerCodeEnter: Boolean,
    val onClickShowPartnerCodeBtn: () -> Unit,
    val onAgreementCheck: () -> Unit,
    val onClickTerms: () -> Unit,
    val onClickCreateAccountBtn: () -> Unit,
    val onFocusChangeFirstName: (Boolean) -> Unit = {},
    val onFocusChangeLastName: (Boolean) -> Unit = {},
    val onFocusChangeEmail: (Boolean) -> Unit = {},
    val onFocusChangePhone: (Boolean) -> Unit = {},
    val onFocusChangePartnerCode: (Boolean) -> Unit = {},
    val onClickPhoneCountryCode: () -> Unit = {},
    val onEmailHintClick: (String) -> Unit = {},
    val onKeyboardChangeShow: (Boolean) -> Unit = {},
)
