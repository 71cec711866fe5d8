/*
 * Immutable bundle for one tooltip: target geometry in ViewData, step, message and button texts,
 * Compose padding, placement flag and click callbacks, where the close text and close callback are
 * both nullable.
 */
package com.valvonix.partners.domain.onboarding.entity

import androidx.compose.foundation.layout.PaddingValues

data class Tooltip(
    val viewData: ViewData,
    val stepText: String,
    val message: String,
    val actionText: String,
    val closeText: String?,
    val paddingValues: PaddingValues,
    val showTooltipUnderElement: Boolean = false,
    val onClickAction: () -> Unit,
    val onClickClose: (() -> Unit)?
)
