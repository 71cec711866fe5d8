/*
 * Backs the change-document-verification bottom sheet by building one UI state that holds fixed
 * boolean values, support contact texts and references to its own handlers, then exposing it
 * read-only. The UI calls the handlers through that state. Each handler answers by passing a back,
 * intent or toast action to the coordinator rather than touching the view. Nothing updates the
 * state after construction.
 */
package com.valvonix.partners.profile.presentation.document.bs.change_verify_doc

import com.valvonix.partners.R
import com.valvonix.partners.chat.domain.interactor.SupportInteractor
import com.valvonix.partners.common.util.BuildIntent
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.coordinator.IAction
import com.valvonix.partners.domain.interactor.CopyInteractor
import com.valvonix.partners.domain.interactor.ResourceInteractor

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ChangeDocumentVerificationBottomSheetVM {

    private val coordinatorInteractor: CoordinatorInteractor = CoordinatorInteractor()
    private val supportInteractor: SupportInteractor = SupportInteractor()
    private val copyInteractor: CopyInteractor = CopyInteractor()
    private val resourceInteractor: ResourceInteractor = ResourceInteractor()

    /**
     * Built while the object is constructed, so the interactors above must be declared first,
     * because initUiState reads supportInteractor.
     */
    private val _uiStateFlow = MutableStateFlow(initUiState())
    val uiStateFlow: StateFlow<ChangeDocumentVerificationBottomSheetUiState> = _uiStateFlow.asStateFlow()

    private fun initUiState(): ChangeDocumentVerificationBottomSheetUiState {
        return ChangeDocumentVerificationBottomSheetUiState(
            false,
            false,
            true,
            false,

            supportInteractor.getSupportEmail(),
            supportInteractor.getSupportTelegramLoginTitle(),

            ::onBack,
            ::onClickSupportEmail,
            ::onClickSupportEmailCopy,
            ::onClickSupportTelegram
        )
    }

    private fun onBack() {
        coordinatorInteractor.onBack()
    }

    private fun onClickSupportEmail() {
        // Reads the address from the current state, so the email that opens matches the one shown.
        val supportEmail = uiStateFlow.value.supportEmail
        val sendEmailIntent = BuildIntent.openEmail(supportEmail)
        coordinatorInteractor.doAction(IAction.Intent(sendEmailIntent))
    }

    private fun onClickSupportEmailCopy() {
        val supportEmail = uiStateFlow.value.supportEmail
        copyInteractor.copyText(supportEmail)
        coordinatorInteractor.doAction(
            IAction.Toast(
                message = resourceInteractor.getStringResource(R.string.copied_to_clipboard)
            )
        )
    }

    private fun onClickSupportTelegram() {
        // The contact is looked up on each click; if it or its Telegram handle is null, the click
        // does nothing.
        supportInteractor.getContactForLocale()?.telegram?.let {
            val openRedirectIntent = BuildIntent.openTelegram(it)
            coordinatorInteractor.doAction(IAction.Intent(openRedirectIntent))
        }
    }

}
