package com.valvonix.uikit.design_system.view.alert.state

// Mark:-Action Ui State Model
public data class AlertActionUiState(
    val label: String,
    val isBold: Boolean,
    val onClick: () -> Unit,
    val testTag: String
)
