/*
 * Describes one action row; only title and onClickAction are required, and the rest default to
 * enabled, unselected and centered.
 */
package com.valvonix.uikit.design_system.view.action_sheet.state

data class ActionUiState(
    val title: String,
    val subTitle: String? = null,
    val enabled: Boolean = true,
    val isSelected: Boolean = false,
    val align: ActionAlign = ActionAlign.CENTER,
    val onClickAction: () -> Unit,
)
