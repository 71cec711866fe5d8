/*
 * Draws a full-width, horizontally scrolling row of chips from one ChipsViewUiState. ChipsView
 * sets the background and vertical padding, then buildChipsRow adds a leading spacer, the chips
 * with gaps between them, and a trailing spacer.
 */
package com.valvonix.uikit.design_system.view.chips

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ChipsView(uiState: ChipsViewUiState) {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .background(uiState.backgroundColor)
            .padding(
                horizontal = 0.dp,
                vertical = uiState.size.verticalOuterPadding,
            ),
        content = { buildChipsRow(state = uiState) }
    )
}

private fun LazyListScope.buildChipsRow(state: ChipsViewUiState) {
    // Horizontal outer padding is a spacer item, not row padding, so it scrolls with the chips;
    // the row's own horizontal padding is zero.
    item { Spacer(modifier = Modifier.size(state.size.horizontalOuterPadding)) }

    // Each chip gets a new onClick that runs the chip's own handler first, then state.onClickById
    // with its id; chips whose id is null skip the second call.
    itemsIndexed(
        items = state.chips,
        itemContent = { index, chip ->
            ChipsItemView(
                chip.copy(
                    onClick = {
                        chip.onClick()
                        chip.id?.let(state.onClickById)
                    },
                )
            )

            // Spacing only between items, not after the last one
            if (state.chips.lastIndex > index) {
                // With three chips, lastIndex is 2, so gaps follow index 0 and 1 only.
                Spacer(
                    modifier = Modifier.size(state.size.spaceBetweenItem),
                )
            }
        })

    item { Spacer(modifier = Modifier.size(state.size.horizontalOuterPadding)) }
}
