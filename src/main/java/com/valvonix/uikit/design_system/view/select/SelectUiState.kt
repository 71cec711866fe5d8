/*
 * Describes a select: required state, type and size, plus an optional start icon (Bitmap or URL),
 * an optional title and a no-op default click handler.
 */
package com.valvonix.uikit.design_system.view.select

import android.graphics.Bitmap

data class SelectUiState(
    val selectState: SelectState,
    val selectType: SelectType,
    val selectSize: SelectSize,
    val iconStart: Bitmap? = null,
    val iconStartUrl: String? = null,
    val selectTitle: SelectTitle? = null,
    val onClick: () -> Unit = {}
)
