/*
 * Two alert forms the coordinator renders: a message with one OK callback, or a caller-built
 * AlertUiState.
 */
package com.valvonix.partners.coordinator

import com.valvonix.uikit.design_system.view.alert.state.AlertUiState

sealed interface AlertDialogScreen : INavigation {
    data class ButtonOk(
        val message: String,
        val onClickBtnOk: () -> Unit = {}
    ) : AlertDialogScreen

    data class Custom(
        val alertDialogUiState: AlertUiState
    ) : AlertDialogScreen
}
