/*
 * Immutable description of one SecurityItem row; both switch fields default to false, so a plain
 * clickable row needs neither.
 */
package com.valvonix.partners.security.presentation

import androidx.annotation.DrawableRes

data class SecurityItemUiState(
    val label: String,
    val caption: String? = null,
    @DrawableRes val iconResId: Int,
    val isNeedDownDivider: Boolean,
    val testTag: String,
    val onClick: () -> Unit,
    val isSwitch: Boolean = false,
    val isSwitchSelected: Boolean = false,
)
