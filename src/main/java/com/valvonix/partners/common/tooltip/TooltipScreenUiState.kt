/*
 * Holds everything the tooltip screen draws for one onboarding step.
 */
package com.valvonix.partners.common.tooltip

import androidx.compose.foundation.layout.PaddingValues
import com.valvonix.partners.domain.onboarding.entity.ViewData

/**
 * Action and close texts and callbacks are optional and default to null.
 */
data class   TooltipScreenUiState(
    val viewData: ViewData,
    val stepText: String,
    val message: String,
    val showTooltipUnderElement: Boolean,
    val actionText: String? = null,
    val closeText: String? = null,
    val onClickAction: (() -> Unit)? = null,
    val onClickClose: (() -> Unit)? = null,
    val paddingValues: PaddingValues
)
