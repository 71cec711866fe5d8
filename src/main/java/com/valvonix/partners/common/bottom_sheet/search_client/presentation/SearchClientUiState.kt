/*
 * Holds the whole state of a client-search bottom sheet: wallet and email input text with enabled
 * flags, email hint dropdown data and position, search button state, and the callbacks the view
 * invokes to report input, focus, hint clicks, search and close. Every callback defaults to a
 * no-op, so a default-built state is inert.
 */
package com.valvonix.partners.common.bottom_sheet.search_client.presentation

import com.valvonix.partners.auth.ui.registration.email_suggestion.DropdownHintsUiState
import com.valvonix.partners.common.bottom_sheet.search_client.domain.entity.FoundedClientUiState
import com.valvonix.uikit.design_system.view.button.ButtonState

/**
 * Being a data class, updates are made through copy(), and equality also compares the callback
 * lambdas, which match only when they are the same instance.
 */
data class SearchClientUiState(
    val foundedClientUiState: FoundedClientUiState? = null,
    val walletText: String = "",
    val onChangeWalletText: (String) -> Unit = { /*empty*/ },
    val isEnabledWallet: Boolean = true,

    val emailText: String = "",
    val onChangeEmailText: (String) -> Unit = { /*empty*/ },
    val isEnabledEmail: Boolean = true,
    val hasEmailFocus: Boolean = false,
    val isDropdownHintsShow: Boolean = false,
    val emailHintList: List<String> = emptyList(),
    val dropdownPosition: DropdownHintsUiState.DropdownPosition = DropdownHintsUiState.DropdownPosition.ON_TOP,
    val onEmailHintClick: (String) -> Unit = { /*empty*/ },
    val onFocusChangeEmail: (Boolean) -> Unit = { /*empty*/ },

    val btnState: ButtonState = ButtonState.DISABLE,
    val onClickSearch: () -> Unit = { /*empty*/ },
    val onClose: () -> Unit = { /*empty*/ }
)
