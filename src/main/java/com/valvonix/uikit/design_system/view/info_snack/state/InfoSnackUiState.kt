/*
 * Holds one info snack's settings: its kind, HTML text, and an optional close button and handler.
 */
package com.valvonix.uikit.design_system.view.info_snack.state

import androidx.compose.ui.Modifier

data class InfoSnackUiState(
    val modifier: Modifier = Modifier,
    val infoSnackType: InfoSnackType,
    val htmlContent: String,
    val isShowClose: Boolean = false,
    val onCloseAction: (() -> Unit)? = null
)
