/*
 * Holds one immutable snapshot of the partner registration form: the values to draw, the loading,
 * error and enabled flags, and the callbacks the UI calls back through. Being a data class, a
 * changed state is built with copy(), and step starts at 0 unless given.
 */
package com.valvonix.partners.auth.ui.registration

import com.valvonix.uikit.design_system.view.check_box.CheckBoxStateUI
import com.valvonix.uikit.design_system.view.select.SelectState
import com.valvonix.uikit.design_system.view.select.SelectType

/**
 * Each of the four pickers pairs a SelectType value with a SelectState, and each text field pairs
 * its text with a change callback and an icon click. The login and website errors keep a nullable
 * message and a Boolean flag that nothing here keeps in step. Equality also compares the lambda
 * fields by reference, so a freshly built callback makes two states unequal.
 */
data class RegistrationPartnerScreenUiState(
    val isLoading: Boolean,
    val isError: Boolean,
    val enabled: Boolean,
    val onClickSelectCountry: () -> Unit,
    val selectedCountry: SelectType,
    val selectedCountryIconUrl: String?,
    val selectedCountryState: SelectState,
    val onClickSelectLanguage: () -> Unit,
    val selectedLanguage: SelectType,
    val selectedLanguageState: SelectState,
    val onClickSelectBirthday: () -> Unit,
    val selectedBirthday: SelectType,
    val selectedBirthdayState: SelectState,
    val selectedMessenger: String,
    val onClickMessangerIcon: () -> Unit,
    val onClickMessanger: () -> Unit,
    val messangerLogin: String,
    val errorMessangerLogin: String?,
    val onClickMessangerLoginIcon: () -> Unit,
    val isErrorMessangerLogin: Boolean,
    val onChangeMessangerLogin: (String) -> Unit,
    val onClickHearAboutValvonix: () -> Unit,
    val selectedHearAboutValvonix: SelectType,
    val selectedHearAboutValvonixState: SelectState,
    val checkBoxState: List<CheckBoxStateUI>,
    val experienceTradingText: String,
    val onChangeExperienceTrading: (String) -> Unit,
    val onClickExperienceTradingIcon: () -> Unit,
    val experienceAffiliateProgramsText: String,
    val onChangeExperienceAffiliatePrograms: (String) -> Unit,
    val onClickExperienceAffiliateProgramsIcon: () -> Unit,
    val websiteText: String,
    val onChangeWebsite: (String) -> Unit,
    val onClickWebsiteIcon: () -> Unit,
    val errorWebsiteText: String?,
    val isErrorWebsite: Boolean,
    val messageText: String,
    val onChangeMessage: (String) -> Unit,
    val onClickMessageIcon: () -> Unit,
    val isClientDataBase: Boolean,
    val onChangeDataBase: (Boolean) -> Unit,
    val onClickDataBaseIcon: () -> Unit,
    val step: Int = 0,
    val onNextStep: () -> Unit,
    val onPrevStep: () -> Unit,
)
