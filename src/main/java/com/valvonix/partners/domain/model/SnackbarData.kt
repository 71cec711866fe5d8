/*
 * Holds a snackbar's text, optional icon and action label, suspend callbacks for action and
 * dismissal, and padding that defaults to the design system's value.
 */
package com.valvonix.partners.domain.model

import androidx.compose.foundation.layout.PaddingValues
import com.valvonix.uikit.design_system.view.snackbar.SnackbarIconType
import com.valvonix.uikit.design_system.view.snackbar.defaultSnackbarPadding

/**
 * The material3 SnackbarData it can carry shares this class's name, so that field's type is fully
 * qualified.
 */
data class SnackbarData(
    val title: String,
    val subTitle: String? = null,
    val iconType: SnackbarIconType? = null,
    val actionLabel: String? = null,
    val onAction: (suspend () -> Unit)? = null,
    val onDismiss: (suspend () -> Unit)? = null,
    val snackbarData: androidx.compose.material3.SnackbarData? = null,
    val paddingValues: PaddingValues = defaultSnackbarPadding
)
