/*
 * Bundles the full registration screen's state into one immutable value: field text, per-field
 * error flags and descriptions, loading and button states, and callbacks the UI calls to report
 * edits, taps and logout.
 */
package com.valvonix.partners.auth.ui.full_registration

import com.valvonix.uikit.design_system.view.button.ButtonState
import com.valvonix.uikit.design_system.view.check_box.CheckBoxType

/**
 * copy() derives a new state with chosen fields changed; equality also compares the lambdas by
 * reference, so fresh callbacks make otherwise equal states differ.
 */
data class FullRegistrationScreenUiState(
    val isLoading: Boolean,
    val isError: Boolean,
    val isEmailConfirmed: Boolean,
    val enabled: Boolean,
    val firstName: String,
    val firstNameDescription: String,
    val firstNameIsError: Boolean,
    val lastName: String,
    val lastNameDescription: String,
    val lastNameIsError: Boolean,
    val phone: String,
    val isPhoneValid: Boolean,
    val isShowInvalidPhoneNumberError: Boolean,
    val isShowPhoneNumberError: Boolean,
    val isShowPartnerCodeEnter: Boolean,
    val agreementChecked: CheckBoxType,
    val onLogout: () -> Unit,
    val getFullAccessState: ButtonState,
    val onChangeFirstName: (String) -> Unit,
    val onChangeLastName: (String) -> Unit,
    val onPhoneChanged: (String, Boolean) -> Unit,
    val onCountryCodeChanged: (String) -> Unit,
    val onAgreementCheck: () -> Unit,
    val onClickTerms: () -> Unit,
    val onClickGetFullAccess: () -> Unit
)
