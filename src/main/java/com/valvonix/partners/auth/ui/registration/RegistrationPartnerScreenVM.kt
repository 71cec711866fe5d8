/*
 * Drives a three-step partner registration form and submits it. All screen data lives in one
 * MutableStateFlow of RegistrationPartnerScreenUiState, whose callback fields are bound at
 * construction to this ViewModel's private handlers, so the UI reads uiStateFlow and calls back
 * through the state itself. onNextStep sends the current step to a validator that writes error
 * states and moves the step forward only when its fields pass. The last validator calls
 * createPartner, which builds the request from the current state. Country and language values
 * arrive from interactor flows collected in init, and every picker or info panel is opened through
 * coordinatorInteractor.
 */
package com.valvonix.partners.auth.ui.registration

import androidx.compose.ui.text.buildAnnotatedString
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvonix.partners.R
import com.valvonix.partners.auth.domain.interactor.AuthInteractor
import com.valvonix.partners.auth.domain.interactor.RegistrationPartnerInteractor
import com.valvonix.partners.common.select_language.domain.interactor.SelectLanguageInteractor
import com.valvonix.partners.common.util.Utils
import com.valvonix.partners.cooperation_models.domain.interactor.CooperationModelsInteractor
import com.valvonix.partners.coordinator.BottomSheetScreen
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.domain.country.interactor.CountryInteractor
import com.valvonix.partners.domain.interactor.ResourceInteractor
import com.valvonix.partners.services.local_store.interactor.UserDataStoreInteractor
import com.valvonix.partners.services.network.request.RegistrationPartnerAttributes
import com.valvonix.uikit.design_system.view.bottom_sheet.model.SelectableItem
import com.valvonix.uikit.design_system.view.check_box.CheckBoxState
import com.valvonix.uikit.design_system.view.check_box.CheckBoxStateUI
import com.valvonix.uikit.design_system.view.check_box.CheckBoxType
import com.valvonix.uikit.design_system.view.select.SelectState
import com.valvonix.uikit.design_system.view.select.SelectType
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class RegistrationPartnerScreenVM : ViewModel() {

    /**
     * Interactors are created directly by this ViewModel. The internal ones can be reached by
     * same-module code, including the helper classes below that receive this ViewModel as an
     * argument.
     */
    private val cooperationModelsInteractor = CooperationModelsInteractor()
    internal val selectLanguageInteractor = SelectLanguageInteractor()
    internal val countryInteractor = CountryInteractor()
    internal val resourceInteractor = ResourceInteractor()
    internal val coordinatorInteractor = CoordinatorInteractor()
    private val registrationPartnerInteractor = RegistrationPartnerInteractor()
    internal val userDataStoreInteractor = UserDataStoreInteractor()
    internal val authInteractor = AuthInteractor()

    /**
     * The initializer calls initUiState, which uses resourceInteractor and
     * registrationPartnerInteractor. Kotlin initializes properties in declaration order, so those
     * fields must stay declared above this one or they are still null when initUiState runs.
     */
    internal val _uiStateFlow =
        MutableStateFlow(initUiState())
    val uiStateFlow: StateFlow<RegistrationPartnerScreenUiState> =
        _uiStateFlow.asStateFlow()

    init {
        // Null values are skipped. collectLatest cancels an emit still in progress when a newer
        // country arrives, so only the most recent country finishes processing.
        viewModelScope.launch {
            countryInteractor.currentLocationCountry.filterNotNull().collectLatest { country ->
                CountrySelectionCollector(this@RegistrationPartnerScreenVM).emit(country)
            }
        }
        // Same pattern for the selected language: each non-null value is handed to a new
        // LanguageSelectionCollector, and a newer value cancels the unfinished one.
        viewModelScope.launch {
            selectLanguageInteractor.selectLanguage.filterNotNull().collectLatest { language ->
                LanguageSelectionCollector(this@RegistrationPartnerScreenVM).emit(language)
            }
        }
    }

    /**
     * Validates step 0. Country, language and birthday count as valid only when their SelectType
     * is Filled with non-blank text, and the messenger login must be non-blank. Every field gets
     * its error state rewritten on each call, so a field fixed since the last attempt loses its
     * error here.
     */
    private fun checkStep1() {
        val isValidBirthday = !getBirthdayText().isNullOrBlank()
        val isValidCountry = !getCountryText().isNullOrBlank()
        val isValidLanguage = !getLanguageText().isNullOrBlank()
        val isValidMessangerLogin = uiStateFlow.value.messangerLogin.isNotBlank()

        val countryErrorText =
            if (isValidCountry) SelectState.Empty else SelectState.ErrorWithSupportText(
                errorText = resourceInteractor.getStringResource(R.string.field_cannot_be_empty)
            )
        val languageErrorText =
            if (isValidLanguage) SelectState.Empty else SelectState.ErrorWithSupportText(
                errorText = resourceInteractor.getStringResource(R.string.field_cannot_be_empty)
            )
        val birthdayErrorText =
            if (isValidBirthday) SelectState.Empty else SelectState.ErrorWithSupportText(
                errorText = resourceInteractor.getStringResource(R.string.field_cannot_be_empty)
            )
        // The step advances by one only when all four checks pass, for example 0 becomes 1. Any
        // single failure leaves the step unchanged and shows the error states instead.
        val step = if (isValidBirthday &&
            isValidCountry && isValidLanguage && isValidMessangerLogin
        ) uiStateFlow.value.step + 1 else uiStateFlow.value.step

        // The new step was computed from a snapshot read before this update. The copy only
        // replaces error fields and step, so the entered values are kept.
        _uiStateFlow.update {
            it.copy(
                selectedCountryState = countryErrorText,
                selectedLanguageState = languageErrorText,
                selectedBirthdayState = birthdayErrorText,
                errorMessangerLogin =
                if (isValidMessangerLogin) null
                else resourceInteractor.getStringResource(R.string.field_cannot_be_empty),
                isErrorMessangerLogin = !isValidMessangerLogin,
                step = step
            )
        }
    }

    /**
     * Validates step 1: at least one offered-service checkbox must be checked. On success the step
     * goes from 1 to 2 and the boxes are left as they are.
     */
    private fun checkStep2() {
        val isValidAgree: Boolean =
            uiStateFlow.value.checkBoxState.any { it.checkBoxType == CheckBoxType.CHECKED }
        val step = if (isValidAgree) uiStateFlow.value.step + 1 else uiStateFlow.value.step

        _uiStateFlow.update {
            it.copy(
                checkBoxState =
                if (isValidAgree) uiStateFlow.value.checkBoxState
                else uiStateFlow.value.checkBoxState.map {
                    // On failure every box is marked DEFAULT_ERROR but keeps its checked type. The
                    // next onClickCheckBox resets the states to DEFAULT or DISABLED, which clears
                    // the error.
                    it.copy(
                        checkBoxState = CheckBoxState.DEFAULT_ERROR,
                    )
                },
                step = step
            )
        }
    }

    /**
     * The website is optional. The regex accepts an empty string, or at least one character, a dot
     * and at least two more characters. "" and "site.com" pass, while "site" and "site.c" fail.
     * The text is trimmed only for this check, not in the stored state.
     */
    private fun checkStep3() {
        val regex = Regex("^$|.+\\..{2,}")
        val isLinkCorrect = regex.matches(uiStateFlow.value.websiteText.trim())
        _uiStateFlow.update {
            it.copy(
                errorWebsiteText = if (isLinkCorrect) null else
                    resourceInteractor.getStringResource(R.string.invalid_site),
                isErrorWebsite = !isLinkCorrect
            )
        }
        // This step does not change the step counter; a valid link goes straight to submission.
        if (isLinkCorrect) {
            createPartner()
        }
    }

    private fun createPartner() {
        viewModelScope.launch {
            // Without a non-blank cooperation model value the coroutine returns before isLoading
            // is set, so nothing is sent and no state changes.
            val slug = cooperationModelsInteractor.getCooperationModel().value
                ?.takeIf { it.isNotBlank() }
                ?: return@launch

            // A missing id token is sent as an empty string rather than stopping the request.
            val accessToken = userDataStoreInteractor.userSession.idToken ?: ""

            // Builds the text of every checked option, joined with commas. For example, checked
            // options "A" and "C" give "A,C"; none checked gives "".
            val checkBoxText = uiStateFlow.value.checkBoxState
                .mapNotNull {
                    if (it.checkBoxType == CheckBoxType.CHECKED) {
                        it.text
                    } else null
                }
                .joinToString(",")

            // Loading is switched on before the request starts. Nothing in this method switches it
            // off again.
            _uiStateFlow.update { it.copy(isLoading = true) }

            // Country, language and birthday fall back to "" when not Filled, although checkStep1
            // has already required them. agreement is fixed to true because step 1 only passes
            // with a checked box. The three Boolean flags are true when their matching text is not
            // blank.
            registrationPartnerInteractor.createPartner(
                attributes = RegistrationPartnerAttributes(
                    kind = slug,
                    country = getCountryText() ?: "",
                    language = getLanguageText() ?: "",
                    birthday = getBirthdayText() ?: "",
                    messenger = uiStateFlow.value.selectedMessenger,
                    messengerLogin = uiStateFlow.value.messangerLogin,
                    idToken = accessToken,
                    clientBase = uiStateFlow.value.isClientDataBase,
                    agreement = true,
                    tradeInvestCompany = uiStateFlow.value.experienceTradingText,
                    affiliateProgramExperience = uiStateFlow.value.experienceAffiliateProgramsText,
                    clientsAttractionCompany = uiStateFlow.value.experienceAffiliateProgramsText,
                    websiteUrl = uiStateFlow.value.websiteText,
                    message = uiStateFlow.value.messageText,
                    customerServices = checkBoxText,
                    informationSource = (uiStateFlow.value.selectedHearAboutValvonix as? SelectType.Filled)?.bodyText
                        ?: "",
                    experienceAttractClient = uiStateFlow.value.experienceAffiliateProgramsText.isNotBlank(),
                    site = uiStateFlow.value.websiteText.isNotBlank(),
                    tradeExperience = uiStateFlow.value.experienceTradingText.isNotBlank()
                )
            ).catch {
                // An exception from the request flow is passed to CreatePartnerErrorHandler, and
                // collection then ends without running the completion.
                CreatePartnerErrorHandler(this@RegistrationPartnerScreenVM).handle(it)
            }.collectLatest {
                // Runs once for every value the request flow emits; the emitted value itself is
                // ignored.
                CreatePartnerCompletion(this@RegistrationPartnerScreenVM).complete()
            }

        }
    }

    /**
     * Each of these three getters returns the picked text only for a Filled selector and null for
     * any other SelectType, such as the initial Default. The validators rely on that null.
     */
    private fun getBirthdayText(): String? =
        (uiStateFlow.value.selectedBirthday as? SelectType.Filled)?.bodyText

    private fun getCountryText(): String? =
        (uiStateFlow.value.selectedCountry as? SelectType.Filled)?.bodyText

    private fun getLanguageText(): String? =
        (uiStateFlow.value.selectedLanguage as? SelectType.Filled)?.bodyText

    /**
     * Builds one unchecked checkbox for each option text, in list order. Each click lambda
     * captures its list index, so onClickCheckBox relies on checkBoxState keeping the same order
     * and size as this list.
     */
    private fun initCheckBoxes(): List<CheckBoxStateUI> = registrationPartnerInteractor
        .getOfferYourClientsList
        .mapIndexed { index, item ->
            CheckBoxStateUI(
                checkBoxState = CheckBoxState.DEFAULT,
                checkBoxType = CheckBoxType.UNCHECKED,
                text = buildAnnotatedString { append(item) },
                onClick = {
                    onClickCheckBox(index)
                }
            )
        }

    /**
     * Called once from the field initializer. Each on* field is a function reference to a handler
     * in this class, which is how UI events reach the ViewModel. The birthday placeholder matches
     * the dd.MM.yyyy text the date picker writes and onClickSelectBirthday parses.
     */
    private fun initUiState(): RegistrationPartnerScreenUiState {
        return RegistrationPartnerScreenUiState(
            isLoading = false,
            isError = false,
            enabled = true,
            onClickSelectCountry = ::onClickSelectCountry,
            selectedCountry = SelectType.Default(
                labelText = resourceInteractor.getStringResource(R.string.registration_partner_country_residence),
            ),
            selectedCountryIconUrl = null,
            selectedCountryState = SelectState.Empty,
            onClickSelectLanguage = ::onClickSelectLanguage,
            selectedLanguage = SelectType.Default(
                labelText = resourceInteractor.getStringResource(R.string.registration_partner_select_language),
            ),
            selectedLanguageState = SelectState.Empty,
            onClickSelectBirthday = ::onClickSelectBirthday,
            selectedBirthday = SelectType.Default(
                labelText = "DD.MM.YYYY",
            ),
            selectedBirthdayState = SelectState.Empty,
            selectedMessenger = resourceInteractor.getStringResource(R.string.telegram),
            onClickMessangerIcon = ::onClickMessangerIcon,
            onClickMessanger = ::onClickMessanger,
            messangerLogin = "",
            errorMessangerLogin = null,
            onClickMessangerLoginIcon = ::onClickMessangerLoginIcon,
            isErrorMessangerLogin = false,
            onChangeMessangerLogin = ::onChangeMessangerLogin,
            onClickHearAboutValvonix = ::onClickHearAboutValvonix,
            selectedHearAboutValvonix = SelectType.Default(
                labelText = resourceInteractor.getStringResource(R.string.select_in_option),
            ),
            selectedHearAboutValvonixState = SelectState.Empty,
            checkBoxState = initCheckBoxes(),
            experienceTradingText = "",
            onChangeExperienceTrading = ::onChangeExperienceTrading,
            onClickExperienceTradingIcon = ::onClickExperienceTradingIcon,
            experienceAffiliateProgramsText = "",
            onChangeExperienceAffiliatePrograms = ::onChangeExperienceAffiliatePrograms,
            onClickExperienceAffiliateProgramsIcon = ::onClickExperienceAffiliateProgramsIcon,
            websiteText = "",
            onChangeWebsite = ::onChangeWebsite,
            onClickWebsiteIcon = ::onClickWebsiteIcon,
            errorWebsiteText = null,
            isErrorWebsite = false,
            messageText = "",
            onChangeMessage = ::onChangeMessage,
            onClickMessageIcon = ::onClickMessageIcon,
            isClientDataBase = false,
            onChangeDataBase = ::onChangeDataBase,
            onClickDataBaseIcon = ::onClickDataBaseIcon,
            onNextStep = ::onNextStep,
            onPrevStep = ::onPrevStep
        )
    }

    private fun onChangeDataBase(value: Boolean) {
        _uiStateFlow.update {
            it.copy(
                isClientDataBase = value
            )
        }
    }

    /**
     * Input is cut to its first 250 characters. A pasted 300-character text keeps characters 1–250
     * and drops the rest.
     */
    private fun onChangeExperienceAffiliatePrograms(input: String) {
        _uiStateFlow.update {
            it.copy(
                experienceAffiliateProgramsText = input.take(250)
            )
        }
    }

    private fun onChangeExperienceTrading(input: String) {
        _uiStateFlow.update {
            it.copy(
                experienceTradingText = input.take(250)
            )
        }
    }

    private fun onChangeMessage(input: String) {
        _uiStateFlow.update {
            it.copy(
                messageText = input
            )
        }
    }

    /**
     * Typing clears the login error set by checkStep1, so the error shows only until the user
     * edits the field. Input is capped at 250 characters.
     */
    private fun onChangeMessangerLogin(input: String) {
        _uiStateFlow.update {
            it.copy(
                messangerLogin = input.take(250),
                errorMessangerLogin = null,
                isErrorMessangerLogin = false
            )
        }
    }

    /**
     * Typing likewise clears the website error set by checkStep3 and caps the text at 250
     * characters.
     */
    private fun onChangeWebsite(input: String) {
        _uiStateFlow.update {
            it.copy(
                websiteText = input.take(250),
                errorWebsiteText = null,
                isErrorWebsite = false
            )
        }
    }

    /**
     * First toggles the clicked box and resets its state to DEFAULT, then enforces that option 0
     * and the other options exclude each other. For options [A, B, C]: checking A disables and
     * unchecks B and C. Checking B disables and unchecks A and leaves C enabled. Unchecking the
     * last checked box re-enables all three. get and set fail if index is outside the list.
     */
    private fun onClickCheckBox(index: Int) {
        _uiStateFlow.update {
            val toggledCheckboxes = it.checkBoxState.toMutableList().apply {
                val currentCheckbox = get(index)
                val newType =
                    if (currentCheckbox.checkBoxType == CheckBoxType.CHECKED) {
                        CheckBoxType.UNCHECKED
                    } else {
                        CheckBoxType.CHECKED
                    }
                set(
                    index = index,
                    element = currentCheckbox.copy(
                        checkBoxState = CheckBoxState.DEFAULT,
                        checkBoxType = newType
                    )
                )
            }
            // The first option and the remaining ones exclude each other
            val newCheckboxes = toggledCheckboxes.mapIndexed { i, checkbox ->
                val zeroIndexState =
                    toggledCheckboxes[0].checkBoxType == CheckBoxType.CHECKED
                // Both flags are computed from toggledCheckboxes inside the loop, so they have the
                // same value for every element.
                val otherCheckedExists =
                    toggledCheckboxes.withIndex().any { (idx, box) ->
                        idx != 0 && box.checkBoxType == CheckBoxType.CHECKED
                    }

                when {
                    // Option 0 is checked, so every other option is forced unchecked and disabled.
                    zeroIndexState && i != 0 -> {
                        checkbox.copy(
                            checkBoxState = CheckBoxState.DISABLED,
                            checkBoxType = CheckBoxType.UNCHECKED
                        )
                    }

                    // Another option is checked, so option 0 is forced unchecked and disabled
                    // while the others stay as toggled.
                    !zeroIndexState && otherCheckedExists && i == 0 -> {
                        checkbox.copy(
                            checkBoxState = CheckBoxState.DISABLED,
                            checkBoxType = CheckBoxType.UNCHECKED
                        )
                    }

                    // Nothing is checked, so every box is enabled again. This branch and the else
                    // branch produce the same result.
                    !zeroIndexState && !otherCheckedExists -> {
                        checkbox.copy(
                            checkBoxState = CheckBoxState.DEFAULT
                        )
                    }

                    else -> checkbox.copy(
                        checkBoxState = CheckBoxState.DEFAULT
                    )
                }
            }

            it.copy(
                checkBoxState = newCheckboxes
            )
        }
    }

    /**
     * Info panels like this one show a title, a subtitle and an OK button that dismisses the panel
     * through coordinatorInteractor.onBack. The other *Icon handlers below follow the same pattern
     * with different strings.
     */
    private fun onClickDataBaseIcon() {
        coordinatorInteractor.showBottomSheet(
            BottomSheetScreen.SimpleBottomSheet(
                title = resourceInteractor.getStringResource(R.string.clients_database),
                subtitle = resourceInteractor.getStringResource(R.string.clients_database_subtitle),
                buttonLabel1 = resourceInteractor.getStringResource(R.string.ok),
                onClickBtn1 = { coordinatorInteractor.onBack() }
            )
        )
    }

    private fun onClickExperienceAffiliateProgramsIcon() {
        coordinatorInteractor.showBottomSheet(
            BottomSheetScreen.SimpleBottomSheet(
                title = resourceInteractor.getStringResource(R.string.experience_in_affiliate_programs_title),
                subtitle = resourceInteractor.getStringResource(R.string.experience_in_affiliate_programs_subtitle),
                buttonLabel1 = resourceInteractor.getStringResource(R.string.ok),
                onClickBtn1 = { coordinatorInteractor.onBack() }
            )
        )
    }

    private fun onClickExperienceTradingIcon() {
        coordinatorInteractor.showBottomSheet(
            BottomSheetScreen.SimpleBottomSheet(
                title = resourceInteractor.getStringResource(R.string.experience_in_trading_title),
                subtitle = resourceInteractor.getStringResource(R.string.experience_in_trading_subtitle),
                buttonLabel1 = resourceInteractor.getStringResource(R.string.ok),
                onClickBtn1 = { coordinatorInteractor.onBack() }
            )
        )
    }

    /**
     * The option texts serve as both id and name. The current pick is marked by comparing it with
     * the Filled text; nothing is marked before the first choice.
     */
    private fun onClickHearAboutValvonix() {
        val selectableList = registrationPartnerInteractor
            .getHearAboutValvonixList
            .map {
                SelectableItem(
                    id = it,
                    name = it,
                    isSelected = (uiStateFlow.value.selectedHearAboutValvonix as? SelectType.Filled)?.bodyText == it
                )
            }
        // Choosing an item hides the sheet and stores the item id as the Filled value. It also
        // clears the selector's error state.
        coordinatorInteractor.showBottomSheet(
            BottomSheetScreen.SelectableListBottomSheet(
                title = resourceInteractor.getStringResource(R.string.registration_partner_who_told_you_title),
                list = selectableList,
                onClick = { selectedItem ->
                    coordinatorInteractor.hideBottomSheet()
                    _uiStateFlow.update {
                        it.copy(
                            selectedHearAboutValvonix = SelectType.Filled(selectedItem.id),
                            selectedHearAboutValvonixState = SelectState.Empty
                        )
                    }
                }
            )
        )
    }

    private fun onClickMessageIcon() {
        coordinatorInteractor.showBottomSheet(
            BottomSheetScreen.SimpleBottomSheet(
                title = resourceInteractor.getStringResource(R.string.message),
                subtitle = resourceInteractor.getStringResource(R.string.message_subtitle),
                buttonLabel1 = resourceInteractor.getStringResource(R.string.ok),
                onClickBtn1 = { coordinatorInteractor.onBack() }
            )
        )
    }

    /**
     * selectedMessenger is a plain string that starts as the telegram resource text. An item is
     * marked selected when its text equals that string.
     */
    private fun onClickMessanger() {
        coordinatorInteractor.showBottomSheet(
            BottomSheetScreen.SelectableListBottomSheet(
                title = resourceInteractor.getStringResource(R.string.messenger),
                list = registrationPartnerInteractor.getMessangerList
                    .map {
                        SelectableItem(
                            id = it,
                            name = it,
                            isSelected = uiStateFlow.value.selectedMessenger == it
                        )
                    },
                onClick = { selectedItem ->
                    coordinatorInteractor.onBack()
                    _uiStateFlow.update {
                        // Unlike the hear-about sheet, this sheet is closed with onBack before the
                        // new messenger is stored.
                        it.copy(selectedMessenger = selectedItem.id)
                    }
                }
            )
        )
    }

    private fun onClickMessangerIcon() {
        coordinatorInteractor.showBottomSheet(
            BottomSheetScreen.SimpleBottomSheet(
                title = resourceInteractor.getStringResource(R.string.messenger),
                subtitle = resourceInteractor.getStringResource(R.string.messenger_info),
                buttonLabel1 = resourceInteractor.getStringResource(R.string.ok),
                onClickBtn1 = { coordinatorInteractor.onBack() }
            )
        )
    }

    private fun onClickMessangerLoginIcon() {
        coordinatorInteractor.showBottomSheet(
            BottomSheetScreen.SimpleBottomSheet(
                title = resourceInteractor.getStringResource(R.string.messenger_login_title),
                subtitle = resourceInteractor.getStringResource(R.string.messenger_login_info),
                buttonLabel1 = resourceInteractor.getStringResource(R.string.ok),
                onClickBtn1 = { coordinatorInteractor.onBack() }
            )
        )
    }

    /**
     * Reopens the picker at the birthday already chosen, if any, and limits the picker to people
     * aged at least 18.
     */
    private fun onClickSelectBirthday() {
        val selectedBirthdayText = getBirthdayText()

        val initialDate = selectedBirthdayText?.let {
            // Parsing expects the dd.MM.yyyy text written by onChangeDate below. Text with fewer
            // than three dot-separated parts fails at the index access, and an impossible day or
            // month makes LocalDate.of throw.
            val components = it.split(".")
            val day = components[0].toIntOrNull()
            val month = components[1].toIntOrNull()
            val year = components[2].toIntOrNull()

            if (day != null && month != null && year != null) {
                LocalDate.of(year, month, day)
            } else {
                null
            }
        }

        val todayDate = LocalDate.now()
        // The latest allowed birthday is today's calendar day 18 years earlier. A birthday on or
        // before it counts as 18 or older.
        val correctedMaxDate = todayDate.minusYears(18)

        // A previous pick later than the cutoff is dropped, so the picker then opens with no
        // selection.
        val selectedMinBirthdayDate = initialDate
            ?.takeIf { !it.isAfter(correctedMaxDate) }

        // The cutoff is converted to epoch milliseconds at UTC midnight and used as maxDateMillis,
        // the latest selectable day.
        val minBirthdayDate = correctedMaxDate
            .atStartOfDay(ZoneOffset.UTC)
            .toInstant()
            .toEpochMilli()

        val selectedBirthdayMillis = selectedMinBirthdayDate
            ?.atStartOfDay(ZoneOffset.UTC)
            ?.toInstant()
            ?.toEpochMilli()

        // Years run from 1900 to the cutoff year. The picker opens on the previous pick, or on the
        // cutoff when there is none. A confirmed date is formatted as dd.MM.yyyy, stored as Filled
        // with its error cleared, and the sheet is hidden.
        coordinatorInteractor.showBottomSheet(
            BottomSheetScreen.DataPickerBottomSheet(
                intRage = (1900..correctedMaxDate.year),
                selectedDate = selectedMinBirthdayDate,
                maxDateMillis = minBirthdayDate,
                maxYear = correctedMaxDate.year,
                initialDisplayedMonthMillis = selectedBirthdayMillis ?: minBirthdayDate,
                selectedDateMillis = selectedBirthdayMillis,
                onChangeDate = { date: Date ->
                    val dateText = Utils.dateToString(
                        date = date,
                        format = "dd.MM.yyyy"
                    )
                    _uiStateFlow.update {
                        it.copy(
                            selectedBirthday = SelectType.Filled(
                                bodyText = dateText,
                            ),
                            selectedBirthdayState = SelectState.Empty
                        )
                    }
                    coordinatorInteractor.hideBottomSheet()
                }
            )
        )
    }

    /**
     * Only opens the country sheet; this ViewModel receives country changes through the collector
     * started in init.
     */
    private fun onClickSelectCountry() {
        coordinatorInteractor.showBottomSheet(
            BottomSheetScreen.SelectCountryCode
        )
    }

    /**
     * Only opens the language sheet; the chosen language comes back through the selectLanguage
     * flow collected in init.
     */
    private fun onClickSelectLanguage() {
        coordinatorInteractor.showBottomSheet(
            BottomSheetScreen.SelectLanguage
        )
    }

    private fun onClickWebsiteIcon() {
        coordinatorInteractor.showBottomSheet(
            BottomSheetScreen.SimpleBottomSheet(
                title = resourceInteractor.getStringResource(R.string.website),
                subtitle = resourceInteractor.getStringResource(R.string.website_subtitle),
                buttonLabel1 = resourceInteractor.getStringResource(R.string.ok),
                onClickBtn1 = { coordinatorInteractor.onBack() }
            )
        )
    }

    /**
     * Steps 0, 1 and 2 map to checkStep1, checkStep2 and checkStep3. Any other step value does
     * nothing, and step 2 submits the form instead of advancing.
     */
    private fun onNextStep() {
        when (uiStateFlow.value.step) {
            0 -> {
                checkStep1()
            }

            1 -> {
                checkStep2()
            }

            2 -> {
                checkStep3()
            }
        }
    }

    /**
     * At step 0 the user leaves the screen through the coordinator; otherwise the step goes back
     * by one, for example 2 becomes 1. The entered values are kept.
     */
    private fun onPrevStep() {
        if (uiStateFlow.value.step == 0) {
            coordinatorInteractor.onBack()
        } else {
            _uiStateFlow.update {
                it.copy(
                    step = uiStateFlow.value.step - 1
                )
            }
        }
    }
}
