/*
 * Turns the screens emitted by CoordinatorInteractor.alertDialog into AlertUiState values and
 * passes the resulting flow to CustomAlertDialog. Each button and outside tap is wrapped so that
 * it also calls showAlertDialog(null). A null screen maps to a null state.
 */
package com.valvonix.partners.coordinator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.valvonix.partners.R
import com.valvonix.uikit.design_system.view.alert.state.AlertActionUiState
import com.valvonix.uikit.design_system.view.alert.state.AlertUiState
import kotlinx.coroutines.flow.map

@Composable
fun AlertDialogCoordinator() {
    // This is resolved here because stringResource is composable and cannot be called inside the
    // non-composable map lambda below.
    val ok = stringResource(R.string.ok)
    val coordinatorInteractor = remember { CoordinatorInteractor() }

    val alertDialogFlow = coordinatorInteractor.alertDialog
    // Keyed on the flow, so the mapping is rebuilt only when the interactor exposes a different
    // flow instance, not on every recomposition.
    val uiState = remember(alertDialogFlow) {
        alertDialogFlow.map { screen ->
            when (screen) {
                is AlertDialogScreen.ButtonOk -> {
                    // The OK button and an outside tap behave the same: showAlertDialog(null) runs
                    // first, then the screen's callback.
                    AlertUiState(
                        message = screen.message,
                        action1 = AlertActionUiState(
                            testTag = "AlertDialogScreen.ButtonOk",
                            label = ok,
                            isBold = true,
                            onClick = {
                                coordinatorInteractor.showAlertDialog(null)
                                screen.onClickBtnOk.invoke()
                            }
                        ),
                        onClickOutside = {
                            coordinatorInteractor.showAlertDialog(null)
                            screen.onClickBtnOk.invoke()
                        }
                    )
                }
                is AlertDialogScreen.Custom -> {
                    val uiState = screen.alertDialogUiState
                    // The caller's handler runs first and showAlertDialog(null) second, the
                    // reverse of the ButtonOk order.
                    val action1 = uiState.action1.copy(
                        onClick = {
                            uiState.action1.onClick.invoke()
                            coordinatorInteractor.showAlertDialog(null)
                        }
                    )
                    // A missing second action stays null.
                    val action2 = uiState.action2?.copy(
                        onClick = {
                            uiState.action2?.onClick?.invoke()
                            coordinatorInteractor.showAlertDialog(null)
                        }
                    )

                    uiState.copy(
                        action1 = action1,
                        action2 = action2,
                        onClickOutside = {
                            uiState.onClickOutside?.let { onClickOutside ->
                                onClickOutside.invoke()
                                // If the caller gave no onClickOutside, an outside tap does
                                // nothing.
                                coordinatorInteractor.showAlertDialog(null)
                            }
                        }
                    )
                }
                null -> null
            }
        }
    }

    CustomAlertDialog(uiState)
}
