/*
 * Drives a bottom sheet that looks up a client by wallet number or email. All screen state lives
 * in one StateFlow, and the state carries function references back into this class as its UI
 * callbacks. While one field holds text the other is disabled, and the button moves between
 * DISABLE, DEFAULT and LOAD. Search runs a lookup on the IO dispatcher in the given scope and
 * stores either the found client or a not-found message. Pressing the button again while a result
 * is shown clears it and returns to editing.
 */
package com.valvonix.partners.common.bottom_sheet.search_client.presentation

import com.valvonix.partners.R
import com.valvonix.partners.auth.ui.registration.email_suggestion.DropdownHintsUiState
import com.valvonix.partners.common.bottom_sheet.search_client.domain.entity.FoundedClientUiState
import com.valvonix.partners.common.bottom_sheet.search_client.domain.interactor.SearchClientInteractor
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.domain.interactor.EmailHintsInteractor
import com.valvonix.partners.domain.interactor.ResourceInteractor
import com.valvonix.uikit.design_system.view.button.ButtonState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update

class SearchClientBottomSheetVM(val scope: CoroutineScope) {

    private val searchClientInteractor = SearchClientInteractor()
    private val coordinatorInteractor = CoordinatorInteractor()
    private val resourceInteractor = ResourceInteractor()
    private val emailHintsInteractor = EmailHintsInteractor()

    /**
     * Starts from initState; any field it does not set takes its default from the
     * SearchClientUiState constructor.
     */
    private val _uiState = MutableStateFlow<SearchClientUiState>(initState())
    val uiState: StateFlow<SearchClientUiState> = _uiState

    private fun initState() = SearchClientUiState(
        onChangeWalletText = ::onChangeWalletText,
        isDropdownHintsShow = false,
        onChangeEmailText = ::onChangeEmailText,
        emailHintList = listOf(),
        dropdownPosition = DropdownHintsUiState.DropdownPosition.ON_TOP,
        onEmailHintClick = ::onEmailHintClick,
        onFocusChangeEmail = ::onFocusChangeEmail,
        onClickSearch = ::onClickSearch,
        onClose = ::onClose
    )

    private fun onChangeEmailText(text: String) {
        // Edits are ignored during LOAD, because the running search reads walletText and emailText
        // from the current state.
        if (uiState.value.btnState != ButtonState.LOAD) {
            // Input is capped at 80 characters, and hints are filtered from the capped text. The
            // wallet field stays enabled only while the email is blank.
            val newText = text.take(80)
            _uiState.update {
                it.copy(
                    emailText = newText,
                    emailHintList = emailHintsInteractor.filterEmailHints(newText),
                    isEnabledWallet = newText.isBlank(),
                    btnState = if (newText.isBlank()) ButtonState.DISABLE else ButtonState.DEFAULT
                )
            }
        }
    }

    private fun onChangeWalletText(text: String) {
        if (uiState.value.btnState != ButtonState.LOAD) {
            // Only digits are kept, so "12 a3" becomes "123". The email field is enabled only
            // while this result is blank.
            val newText = text.filter { it.isDigit() }.trim().take(80)
            _uiState.update {
                it.copy(
                    walletText = newText,
                    isEnabledEmail = newText.isBlank(),
                    btnState = if (newText.isBlank()) ButtonState.DISABLE else ButtonState.DEFAULT
                )
            }
        }
    }

    private fun onClickSearch() {
        // DEFAULT with a non-null result means a result or a not-found message is on screen, so
        // this press returns to editing instead of searching.
        if (uiState.value.btnState == ButtonState.DEFAULT && uiState.value.foundedClientUiState != null) {
            // A result is shown: go back to editing, prefilled from the found client
            val showPendingOrSuspendState = uiState.value.foundedClientUiState?.registrationDate == null

            val walletText = uiState.value.foundedClientUiState?.walletId
                ?.let { if (showPendingOrSuspendState) it else null }
                .orEmpty()
            val emailText = uiState.value.foundedClientUiState?.email
                ?.let { if (showPendingOrSuspendState) it else null }.orEmpty()

            // Example: walletId "123", no email, no registrationDate gives wallet "123" enabled,
            // email disabled and button DEFAULT.
            val hasWalletText = walletText.isNotBlank()
            val hasEmailText = emailText.isNotBlank()
            val hasEmptyFields = !hasWalletText && !hasEmailText

            _uiState.update {
                it.copy(
                    walletText = walletText,
                    isEnabledWallet = hasEmptyFields || hasWalletText,
                    emailText = emailText,
                    isEnabledEmail = hasEmptyFields || hasEmailText,
                    hasEmailFocus = false,
                    isDropdownHintsShow = false,
                    emailHintList = emailHintsInteractor.filterEmailHints(emailText),
                    foundedClientUiState = null,
                    btnState = if (hasEmptyFields) ButtonState.DISABLE else ButtonState.DEFAULT
                )
            }
        } else {
            // Both fields lock and the hints hide before the request starts. LOAD also makes the
            // text handlers drop input.
            _uiState.update {
                it.copy(
                    isEnabledWallet = false,
                    isEnabledEmail = false,
                    isDropdownHintsShow = false,
                    btnState = ButtonState.LOAD
                )
            }
            scope.launch(Dispatchers.IO) {
                searchClientInteractor.searchClient(
                    walletId = uiState.value.walletText.takeIf { it.isNotBlank() },
                    email = uiState.value.emailText.takeIf { it.isNotBlank() }
                ).catch {
                    // Any error in the search flow shows the not-found text and restores DEFAULT.
                    // Because that result is non-null, the next press goes back to editing.
                    _uiState.update {
                        it.copy(
                            foundedClientUiState = FoundedClientUiState(
                                textState = resourceInteractor.getStringResource(R.string.client_not_found)
                            ),
                            btnState = ButtonState.DEFAULT
                        )
                    }
                }.collect { foundedClientUiState ->
                    _uiState.update {
                        // Each emitted value replaces the shown result and ends the loading state.
                        it.copy(
                            foundedClientUiState = foundedClientUiState,
                            btnState = ButtonState.DEFAULT
                        )
                    }
                }
            }
        }
    }

    private fun onClose() {
        coordinatorInteractor.hideBottomSheet()
    }

    private fun onEmailHintClick(hint: String) {
        // Going through the email handler gives the chosen hint the same 80-character cap, hint
        // filtering and button rules as typed text.
        onChangeEmailText(hint)
    }

    private fun onFocusChangeEmail(hasFocus: Boolean) {
        // The dropdown is shown exactly while the email field has focus.
        _uiState.update { it.copy(hasEmailFocus = hasFocus, isDropdownHintsShow = hasFocus) }
    }
}
