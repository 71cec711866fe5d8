/*
 * Holds everything ArrowDownView needs: the display flags, a drawable resource id, the click
 * callback and a test tag.
 */
package com.valvonix.uikit.design_system.view.account_card.view

import androidx.annotation.DrawableRes

data class ArrowDownViewUiState(
    val isSkeleton: Boolean,
    val isEnabled: Boolean,
    @DrawableRes val resId: Int,
    val onClick: () -> Unit,
    val testTag: String
)
