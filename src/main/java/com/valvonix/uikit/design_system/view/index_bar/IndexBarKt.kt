/*
 * Shows a narrow vertical strip of letters, one for each distinct uppercase first character of the
 * items, and keeps it in sync with a list in both directions. Each letter records its vertical
 * center once laid out. A tap or vertical drag selects the letter whose center is nearest the
 * pointer and scrolls the list to the first item starting with it. Scrolling the list
 * re-highlights the letter of the first visible item. The letters, the selection and the recorded
 * centers are rebuilt whenever the items change.
 */
package com.valvonix.uikit.design_system.view.index_bar

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.index_bar.state.IndexBarUiState

import kotlin.math.abs

import kotlinx.coroutines.launch

@Composable
fun IndexBar(uiState: IndexBarUiState) {
    val scope = rememberCoroutineScope()
    val list = remember(uiState.itemsForIndex) {
        // toSet keeps first-seen order, so letters follow item order, e.g. ["bob", "Ann", "bill"]
        // gives ["B", "A"]; each item must be non-empty because first() throws on an empty string.
        uiState.itemsForIndex.map { it.first().toString().uppercase() }.toSet().toList()
    }
    val selectedIndex = remember(uiState.itemsForIndex) { mutableIntStateOf(0) }
    // Maps a letter's index in list to its center y within the Column; it is filled by
    // onGloballyPositioned and keyed on the items so old centers are dropped.
    val positions = remember(uiState.itemsForIndex) { mutableStateMapOf<Int, Float>() }

    // 🔹 Сбрасываем scroll при смене данных
    LaunchedEffect(uiState.itemsForIndex) {
        uiState.listState.scrollToItem(0)
    }

    // 🔹 Общая логика обновления
    fun updateSelectedIndexIfNeeded(offset: Float) {
        // With centers 8, 24 and 40, an offset of 30 picks index 1 (distance 6); before any layout
        // the map is empty and nothing happens.
        val closest = positions.entries.minByOrNull { abs(it.value - offset) }
        closest?.let {
            // Only a change of letter scrolls, so drag events within one letter's area do not
            // launch repeated scrolls.
            if (selectedIndex.intValue != it.key) {
                selectedIndex.intValue = it.key
                // list comes from the same items, so a matching item exists for every selectable
                // letter.
                val indexToScrollTo =
                    uiState.itemsForIndex.indexOfFirst {
                        it.first().toString().uppercase() == list[selectedIndex.intValue]
                    }
                scope.launch {
                    uiState.listState.scrollToItem(indexToScrollTo)
                }
            }
        }
    }

    // Runs again each time the first visible index changes, so the highlight follows manual
    // scrolling as well as the scrolls launched above.
    LaunchedEffect(uiState.listState.firstVisibleItemIndex) {
        val item = uiState.itemsForIndex.getOrNull(uiState.listState.firstVisibleItemIndex)
            ?: return@LaunchedEffect
        val char = item.first().toString()
            .uppercase()
        selectedIndex.intValue = list.indexOf(char)
    }

    Column(
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .height(uiState.height)
            .width(18.dp)
            // Tap
            .pointerInput(uiState.itemsForIndex) {
                // Both pointer handlers are keyed on the items, so they restart and then use the
                // current letters and positions.
                detectTapGestures { offset ->
                    updateSelectedIndexIfNeeded(offset.y)
                }
            }
            // Drag
            .pointerInput(uiState.itemsForIndex) {
                detectVerticalDragGestures { change, _ ->
                    updateSelectedIndexIfNeeded(change.position.y)
                }
            }
    ) {
        list.forEachIndexed { index, item ->
            val isSelected = index == selectedIndex.intValue
            Text(
                text = item,
                textAlign = TextAlign.Center,
                style = AppThemeParam.typography.caption2,
                color = if (isSelected) AppThemeParam.colors.textInverted else AppThemeParam.colors.transparentGray30,
                modifier = Modifier
                    .size(16.dp)
                    .align(Alignment.CenterHorizontally)
                    .then(
                        if (isSelected) {
                            Modifier.background(
                                AppThemeParam.colors.accentBranded, RoundedCornerShape(62.dp)
                            )
                        } else Modifier
                    )
                    .onGloballyPositioned { coords ->
                        positions[index] = coords.boundsInParent().center.y
                    }
            )
        }
    }
}
