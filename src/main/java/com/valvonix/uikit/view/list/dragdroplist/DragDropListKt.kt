/*
 * Shows a vertical lazy list whose rows can be reordered by a long-press drag, with the drag state
 * kept in the object returned by rememberDragDropListState. The list's pointer modifier sends the
 * gesture start, move, end and cancel events to that state. Each row then reads the dragged index
 * and displacement from it to offset, tint and layer itself. While dragging, a non-zero overscroll
 * amount from the state is scrolled in a coroutine, with only one scroll job running at a time.
 */
package com.valvonix.uikit.view.list.dragdroplist

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.utils.testTagAndId
import com.valvonix.uikit.view.list.item.ItemContainerWithRoundedCorner
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Composable
fun <T> DragDropList(
    items: List<T>,
    onMoveOneItem: (oldIndex: Int, newIndex: Int) -> Unit,
    onMoveEnd: (newPosition: Int, firstPosition: Int) -> Unit,
    dragEnabled: Boolean,
    cornerRadius: Dp = 12.dp,
    backgroundColor: Color = AppThemeParam.colors.backgroundPrimaryElevated,
    itemContent: @Composable (index: Int, item: T) -> Unit
) {
    // This scope lasts across recompositions, so the gesture callback can launch scroll coroutines
    // from it.
    val scope = rememberCoroutineScope()
    // Holds the current auto-scroll job, so that a new scroll starts only after the previous one
    // has finished.
    var overScrollJob by remember { mutableStateOf<Job?>(null) }
    val dragDropListState =
        rememberDragDropListState(onMoveOneItem = onMoveOneItem, onMoveEnd = onMoveEnd)

    // The items are copied into a snapshot list, which is rebuilt only when the items key differs
    // by equals from the previous one.
    val internalItems = remember(items) { items.toMutableStateList() }
    val listItemPaddingDefault = 1.dp
    LazyColumn(
        modifier = Modifier
            .testTagAndId("DragDropList")
            .fillMaxSize()
            .then(
                if (dragEnabled)
                    Modifier.pointerInput(key1 = Unit, block = {
                        detectDragGesturesAfterLongPress(
                            onDrag = { change, offset ->
                                change.consume()
                                dragDropListState.onDrag(offset = offset)

                                if (overScrollJob?.isActive == true)
                                    return@detectDragGesturesAfterLongPress

                                // Scroll the list by the overscroll amount, or stop a running scroll when there is none
                                dragDropListState
                                    .checkForOverScroll()
                                    .takeIf { it != 0f }
                                    ?.let {
                                        // The sign of the overscroll value gives the direction.
                                        // For example, -20f scrolls 20 px toward the start of the
                                        // list and 20f scrolls 20 px toward the end.
                                        overScrollJob = scope.launch {
                                            dragDropListState.lazyListState.scrollBy(it)
                                        }
                                    } ?: kotlin.run { overScrollJob?.cancel() }
                            },
                            onDragStart = { offset ->
                                dragDropListState.onDragStart(offset)
                            },
                            onDragEnd = {
                                dragDropListState.onDragEnd()
                            },
                            onDragCancel = {
                                dragDropListState.onDragInterrupted()
                            }
                        )
                    }) else Modifier
            ),
        state = dragDropListState.lazyListState,
        verticalArrangement = Arrangement.spacedBy(listItemPaddingDefault)
    ) {
        // Each item is its own key, so the items must be distinct, because LazyColumn throws on
        // duplicate keys.
        itemsIndexed(
            internalItems,
            key = { index: Int, item: T ->
                item as Any
            }) { index, item ->
            val isDragEnabled = dragDropListState.isDragging
            // A row counts as dragged only while a drag is active and its index equals the tracked
            // dragged index.
            val isDraggingItem =
                isDragEnabled && index == dragDropListState.currentIndexOfDraggedItem
            // Every row except the one at the tracked index gets null here, which the graphics
            // layer turns into a zero offset.
            val displacementOffset =
                if (index == dragDropListState.currentIndexOfDraggedItem) {
                    dragDropListState.elementDisplacement
                } else null
            val itemBackgroundColor = if (isDraggingItem) AppThemeParam.colors.backgroundSecondary else Color.Unspecified

            // The dragged row is drawn above its neighbours through zIndex 1. It also skips
            // animateItem, so placement animations do not pull against the offset that follows the
            // finger.
            val modifierItem = Modifier
                .testTagAndId("DragDropList.Item${index}")
                .graphicsLayer {
                    // Setting the translation in the graphics layer moves only the drawing, not
                    // the layout. The row follows the finger while its slot in the list stays
                    // where it is.
                    translationY = displacementOffset ?: 0f
                }
                .background(itemBackgroundColor)
                .fillMaxWidth()
                .zIndex(if (isDraggingItem) 1f else 0f)
                .then(
                    if (isDraggingItem) Modifier else Modifier.animateItem()
                )

            Box(
                modifier = modifierItem,
                contentAlignment = Alignment.TopStart
            ) {
                // The dragged row's container uses the secondary background instead of
                // backgroundColor, which matches the tint on the surrounding Box.
                ItemContainerWithRoundedCorner(
                    cornerRadius,
                    if (isDraggingItem) AppThemeParam.colors.backgroundSecondary else backgroundColor,
                    internalItems,
                    index
                ) {
                    // The caller's content gets the row's current index together with its item.
                    itemContent.invoke(index, item)
                }
            }
        }
    }
}
