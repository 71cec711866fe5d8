/*
 * Backs the partnership request bottom sheet by holding its screen state and reacting to its two
 * buttons. The state flow is created once with its callbacks bound to the private handlers, and
 * the init block then keeps partnerData updated from the partnership flow. Cancelling goes through
 * a confirmation alert. Confirming launches the request on the IO dispatcher, sets the button to
 * LOAD, and on success or error calls onBack and then adds a result screen.
 */
package com.valvonix.partners.partnership.presentation.ui.bs

import com.valvonix.partners.R
import com.valvonix.partners.coordinator.AlertDialogScreen
import com.valvonix.partners.coordinator.ComposeScreen
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.domain.interactor.ResourceInteractor
import com.valvonix.partners.partnership.domain.interactor.PartnerInteractor
import com.valvonix.uikit.design_system.view.alert.state.AlertActionUiState
import com.valvonix.uikit.design_system.view.alert.state.AlertUiState
import com.valvonix.uikit.design_system.view.button.ButtonState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PartnershipRequestInfoBottomSheetVM(
    val scope: CoroutineScope
) {

    private val partnerInteractor = PartnerInteractor()
    private val coordinatorInteractor = CoordinatorInteractor()
    private val resourceInteractor = ResourceInteractor()

    /**
     * The handlers are passed as function references, so the UI can call them without seeing this
     * class, and every later copy keeps them.
     */
    private val _uiState = MutableStateFlow(
        UiState(
            onClickCancelRequest = ::onClickCancelRequest,
            onClickClose = ::onClickClose
        )
    )
    val uiState: StateFlow<UiState> = _uiState

    init {
        scope.launch {
            // Each emission replaces partnerData. Collection lasts as long as the given scope.
            partnerInteractor.getPartnership().collectLatest {
                _uiState.update { state ->
                    state.copy(
                        partnerData = it
                    )
                }
            }
        }
    }

    // Asks for confirmation before the partnership request is cancelled
    private fun onClickCancelRequest() {
        // Only the OK action starts cancelRequest. The cancel action's onClick is empty, so it
        // adds no work of its own.
        val alert = AlertUiState(
            message = resourceInteractor.getStringResource(R.string.partner_alert_title),
            action1 = AlertActionUiState(
                label = resourceInteractor.getStringResource(R.string.ok),
                isBold = true,
                onClick = { cancelRequest() },
                testTag = "btn_ok"
            ),
            action2 = AlertActionUiState(
                label = resourceInteractor.getStringResource(R.string.cancel),
                isBold = false,
                onClick = {},
                testTag = "btn_cancel"
            )
        )
        coordinatorInteractor.showAlertDialog(AlertDialogScreen.Custom(alert))
    }

    private fun onClickClose() {
        coordinatorInteractor.onBack()
    }

    /**
     * buttonState is set to LOAD here and is not reset in this class.
     */
    private fun cancelRequest(): Job = scope.launch(Dispatchers.IO) {
        _uiState.update {
            it.copy(
                buttonState = ButtonState.LOAD
            )
        }
        partnerInteractor
            .cancelRequest()
            .catch {
                // catch handles only errors from the cancelRequest flow itself. It follows the
                // same onBack-then-add order as the success path.
                coordinatorInteractor.onBack()
                coordinatorInteractor.add(ComposeScreen.PartnershipFailCancelCode)
            }
            .collectLatest {
                // Runs for each value the cancel flow emits.
                coordinatorInteractor.onBack()
                coordinatorInteractor.add(ComposeScreen.PartnershipSuccessCancelCode)
            }
    }

}
