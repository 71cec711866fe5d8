/*
 * Gives the tooltip screen its state before any tooltip data is received.
 */
package com.valvonix.partners.common.tooltip

import androidx.compose.foundation.layout.PaddingValues
import com.valvonix.partners.domain.onboarding.entity.ViewData

/**
 * TooltipScreenVM uses this as its starting state until the first non-null tooltip arrives.
 */
val initialTooltipScreenUiState = TooltipScreenUiState(
    viewData = ViewData(0f, 0f, 0f, 0f, 0, 0, 0, 0, 0, 0),
    stepText = "123",
    message = "",
    showTooltipUnderElement = false,
    paddingValues = PaddingValues()
)
