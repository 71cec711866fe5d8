/*
 * Holds the UI state for a phone input card with a dial-code picker, and reports changes back to
 * the host through callbacks kept in the outer state. On creation it calls initSelectedCountryId,
 * then follows the current ISO code flow. Each country that arrives replaces the dial code, flag
 * and mask, clears the typed phone and ends the skeleton state. Typed text is cut to the mask's
 * digit count, prefixed with the dial code and reported along with its validity. Until the host
 * passes its own outer state through onChangeOuterUiState, the default no-op callbacks swallow
 * every report.
 */
package com.valvonix.partners.common.phonecard.presentation.ui.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvonix.partners.common.phonecard.domain.interactor.PhoneCardCountryInteractor
import com.valvonix.partners.common.phonecard.domain.interactor.PhoneInteractor
import com.valvonix.partners.coordinator.BottomSheetScreen
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.domain.country.interactor.CountryInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PhoneDropDownCardVM : ViewModel() {

    private val coordinatorInteractor = CoordinatorInteractor()
    private val countryInteractor = CountryInteractor()
    private val phoneCardCountryInteractor = PhoneCardCountryInteractor()
    private val phoneInteractor = PhoneInteractor()

    /**
     * The initial mask is empty, so until a country arrives maxLength in onPhoneChanged is zero
     * and no typed digits are kept.
     */
    private val _uiStateFlow = MutableStateFlow(initUiState())
    internal val uiStateFlow = _uiStateFlow.asStateFlow()

    init {
        phoneCardCountryInteractor.initSelectedCountryId()
        subscribeRelatedData()
    }

    private fun initUiState(): PhoneDropDownCardInnerUiState {
        return PhoneDropDownCardInnerUiState(
            outerUiState = PhoneDropDownCardOuterUiState(
                true,
                false,
                false,
                onPhoneChanged = { _, _ -> },
                onCountryCodeChanged = { }
            ),
            enabled = true,
            isSkeleton = true,

            countryCodeISO = "EN",
            dialCodeFormatted = "",
            dialCode = "",
            countryFlagIconUrl = "",
            phoneFormatted = "",
            placeholder = "",
            phoneMask = "",

            phoneMaskNumber = phoneInteractor.phoneMaskNumber,
            onChangeOuterUiState = ::onChangeOuterUiState,
            onClickPhoneCountryCode = ::onClickPhoneCountryCode,
            onPhoneChanged = ::onPhoneChanged
        )
    }

    private fun onChangeOuterUiState(outerUiState: PhoneDropDownCardOuterUiState) {
        _uiStateFlow.update { it.copy(outerUiState = outerUiState) }
    }

    private fun onClickPhoneCountryCode() {
        coordinatorInteractor.showBottomSheet(BottomSheetScreen.SelectPhoneCountryCode)
    }

    private fun onPhoneChanged(inputText: String) {
        _uiStateFlow.update { uiState ->
            val maxLength = uiState.phoneMask.count { it == uiState.phoneMaskNumber }
            val limitedText = inputText.take(maxLength)
            // The number handed to the host includes the dial code, while phoneFormatted keeps
            // only the unprefixed digits that the visual transformation masks.
            val phoneNumber = phoneInteractor.mapPhoneTextToPhoneNumber(uiState.dialCode + limitedText)
            val isValidPhoneNumber = phoneInteractor.checkValidPhoneNumber(phoneNumber, uiState.countryCodeISO)
            // The host callback runs inside update's lambda, which MutableStateFlow.update may
            // re-run when another update races it, so one edit can report more than once.
            uiState.outerUiState.onPhoneChanged(phoneNumber, isValidPhoneNumber)
            uiState.copy(phoneFormatted = limitedText)
        }
    }

    private fun subscribeRelatedData() {
        viewModelScope.launch {
            phoneCardCountryInteractor.currentCountryCodeISOFlow
                .filterNotNull()
                .collectLatest { isoString ->
                    countryInteractor.getCountryFlow(isoString)
                        .filterNotNull()
                        .collectLatest { country ->
                            _uiStateFlow.update { uiState ->
                                val mask = phoneInteractor.getPhoneMask(country.countryCodeISO)
                                uiState.run {
                                    val countryCodeISO = country.countryCodeISO.uppercase()
                                    outerUiState.onCountryCodeChanged(countryCodeISO)
                                    this.copy(
                                        countryCodeISO = countryCodeISO,
                                        dialCodeFormatted = "+" + country.dialCode,
                                        dialCode = country.dialCode.toString(),
                                        countryFlagIconUrl = country.flagIconUrl,
                                        phoneFormatted = "",
                                        placeholder = mask,
                                        phoneMask = mask,
                                        isSkeleton = false
                                    )
                                }
                            }
                        }
                }
        }
    }

}
