/*
 * Bundles a sheet's header text, its action list and one separate bottom action.
 */
package com.valvonix.uikit.design_system.view.action_sheet.state

data class ActionSheetUiState(
    val title: String,
    val subTitle: String? = null,
    val actions: List<ActionUiState>,
    val bottomAction: ActionUiState,
)
