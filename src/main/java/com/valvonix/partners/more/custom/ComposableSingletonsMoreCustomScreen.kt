/*
 * Composables for list content: two fixed-height vertical gaps and a row wrapper that passes one
 * item state on to CustomMenuItem.
 */
package com.valvonix.partners.more.custom

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Item contents of the custom "more" screen's lazy list.

@Composable
fun EightDpSpacerItem() {
    Spacer(Modifier.height(8.dp))
}

/**
 * Gives a gap three times the height of EightDpSpacerItem.
 */
@Composable
fun TwentyFourDpSpacerItem() {
    Spacer(Modifier.height(24.dp))
}

@Composable
fun MenuItemContent(index: Int, item: MoreUniversalItemUiState) {
    CustomMenuItem(item)
}
