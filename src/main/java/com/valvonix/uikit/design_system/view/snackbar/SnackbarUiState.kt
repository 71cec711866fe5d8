/*
 * Carries one snackbar's content and behaviour: only title is required, while subtitle, icon,
 * action label, suspending action and dismiss callbacks and Material3 SnackbarData are optional,
 * and type defaults to FINITE.
 */
package com.valvonix.uikit.design_system.view.snackbar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarData
import androidx.compose.ui.unit.dp

data class SnackbarUiState(
    val title: String,
    val subTitle: String? = null,
    val snackbarType: SnackbarType = SnackbarType.FINITE,
    val iconType: SnackbarIconType? = null,
    val actionLabel: String? = null,
    val onAction: (suspend () -> Unit)? = null,
    val onDismiss: (suspend () -> Unit)? = null,
    val snackbarData: SnackbarData? = null,
    val paddingValues: PaddingValues = defaultSnackbarPadding
)

/**
 * Default inset: 16dp at start and end, 32dp at bottom, none on top.
 */
val defaultSnackbarPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 32.dp)
