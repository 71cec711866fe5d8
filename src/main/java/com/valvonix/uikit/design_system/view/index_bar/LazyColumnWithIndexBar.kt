/*
 * Places a lazy list and an index bar side by side in one padded row. The list takes the remaining
 * width and writes its measured size into remembered state. The bar reads that height and shares
 * the list's scroll state.
 */
package com.valvonix.uikit.design_system.view.index_bar

import android.content.res.Resources
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.valvonix.uikit.design_system.view.index_bar.state.IndexBarUiState
import com.valvonix.uikit.design_system.view.index_bar.state.LazyColumnWithIndexBarUiState

@Composable
fun LazyColumnWithIndexBar(uiState: LazyColumnWithIndexBarUiState){
    // The padding wraps both the list and the bar, and both children are top-aligned.
    Row(
        modifier = Modifier
            .padding(uiState.paddingValues),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The list and the index bar receive this same state object, so they work on one scroll
        // position.
        val listState = rememberLazyListState()
        // This holds the list's whole measured size in pixels. It starts at zero, so the bar's
        // height is 0 dp until the list is first measured.
        val indexBarWidth = remember { mutableStateOf(IntSize.Zero) }
        // A list 1200 px tall on a screen with density 2.75 gives the bar about 436 dp.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .onSizeChanged { indexBarWidth.value = it },
            state = listState,
            content = { uiState.content(this) }
        )

        // The index bar takes the measured height of the list, converted from pixels to dp
        IndexBar(
            uiState = IndexBarUiState(
                itemsForIndex = uiState.itemsForIndex,
                listState = listState,
                height = (indexBarWidth.value.height / Resources.getSystem().displayMetrics.density).dp
            )
        )
    }
}
