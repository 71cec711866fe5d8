/*
 * Holds ButtonSSO's inputs; only onClick has no default.
 */
package com.valvonix.uikit.design_system.view.button.sso

import androidx.compose.ui.Modifier

data class ButtonSSOStateUI(
    val modifier: Modifier = Modifier,
    val title: String = "",
    val onClick: () -> Unit,
)
