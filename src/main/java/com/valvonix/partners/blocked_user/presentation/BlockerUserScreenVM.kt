/*
 * Backs the blocked-user screen by building one UI state that never changes and whose callbacks
 * turn into coordinator actions. Back and close both force a logout. The email button sends an
 * email intent built from a string resource. The document button sends a URI parsed from another
 * string resource.
 */
package com.valvonix.partners.blocked_user.presentation

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvonix.partners.R
import com.valvonix.partners.common.util.BuildIntent
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.coordinator.IAction
import com.valvonix.partners.domain.interactor.ResourceInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BlockerUserScreenVM : ViewModel() {

    /**
     * Both interactors are constructed here, so each view model instance has its own pair.
     */
    private val coordinatorInteractor: CoordinatorInteractor = CoordinatorInteractor()
    private val resourceInteractor: ResourceInteractor = ResourceInteractor()

    /**
     * The flow is seeded once and never updated, because the state only holds method references,
     * not data that changes.
     */
    private val _uiStateFlow = MutableStateFlow(initUiState())
    val uiStateFlow: StateFlow<BlockerUserScreenUiState> = _uiStateFlow.asStateFlow()

    /**
     * The coroutine is tied to viewModelScope and is cancelled when the view model is cleared.
     */
    private fun close() {
        viewModelScope.launch {
            coordinatorInteractor.forceLogout()
        }
    }

    private fun initUiState(): BlockerUserScreenUiState {
        return BlockerUserScreenUiState(
            onBack = ::onBack,
            onClose = ::onClose,
            onClickEmail = ::onClickEmail,
            onClickLinkDocument = ::onClickLinkDocument,
        )
    }

    private fun onBack() {
        close()
    }

    private fun onClickEmail() {
        coordinatorInteractor.doAction(
            IAction.Intent(
                BuildIntent.openEmail(resourceInteractor.getStringResource(R.string.block_user_contact_link))
            )
        )
    }

    private fun onClickLinkDocument() {
        // Uri.parse does not validate its input, so a malformed resource string still yields a Uri
        // instead of throwing.
        coordinatorInteractor.doAction(IAction.Uri(Uri.parse(resourceInteractor.getStringResource(R.string.block_user_document_link))))
    }

    private fun onClose() {
        close()
    }
}
