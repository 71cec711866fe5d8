/*
 * Item content for the security screen's lazy list. Two of the functions add fixed 8 dp and 24 dp
 * vertical gaps, and one draws a SecurityItem from its ui state.
 */
package com.valvonix.partners.security.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.spacerItem8Content() {
    Spacer(
        modifier = Modifier.height(8.dp)
    )
}

@Composable
internal fun LazyItemScope.spacerItem24Content() {
    Spacer(
        modifier = Modifier.height(24.dp)
    )
}

@Composable
internal fun LazyItemScope.securityItemContent(
    index: Int,
    item: SecurityItemUiState
) {
    SecurityItem(item = item)
}
