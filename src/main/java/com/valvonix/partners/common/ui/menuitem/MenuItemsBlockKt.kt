/*
 * Shows a list of menu rows in a horizontally padded LazyColumn. Each row is drawn by MenuItem
 * inside the rounded-corner container helper, with fixed spacers above and below.
 */
package com.valvonix.partners.common.ui.menuitem

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.valvonix.uikit.view.list.item.lazyListItemContainerWithRoundedCorner2

@Composable
fun MenuItemsBlock(
    items: List<MenuItemUiState>
) {
    LazyColumn(
        modifier = Modifier.padding(horizontal = 16.dp)
    ) {
        item {
            Spacer(Modifier.height(8.dp))
        }

        lazyListItemContainerWithRoundedCorner2(
            items = items,
        ) { _, item ->
            MenuItem(item)
        }

        item {
            Spacer(Modifier.height(24.dp))
        }
    }
}
