package com.valvonix.uikit.design_system.view.alert.state

// Mark:-Alert State Model
public data class AlertUiState(
    val title: String? = null,
    val message: String? = null,
    val action1: AlertActionUiState,
    val action2: AlertActionUiState? = null,
    val onClickOutside: (() -> Unit)? = null
)
