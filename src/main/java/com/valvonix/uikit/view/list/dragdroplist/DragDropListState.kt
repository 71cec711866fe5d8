/*
 * Tracks a drag-to-reorder gesture over a LazyList. The caller forwards gestures in order:
 * onDragStart, then onDrag per move, then onDragEnd or onDragInterrupted. The state keeps the
 * start item's layout snapshot and the total drag distance, from which it derives where the
 * dragged item is now. When that span passes a neighbour, it reports the swap and moves the
 * current index. elementDisplacement tells the item how far to translate, and checkForOverScroll
 * tells the caller how far to scroll.
 */
package com.valvonix.uikit.view.list.dragdroplist

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset

/**
 * remember has no keys, so the callbacks from the first composition are kept and later lambdas are
 * not used.
 */
@Composable
fun rememberDragDropListState(
    lazyListState: LazyListState = rememberLazyListState(),
    onMoveOneItem: (oldIndex: Int, newIndex: Int) -> Unit,
    onMoveEnd: (newPosition: Int, firstPosition: Int) -> Unit,
): DragDropListState = remember { DragDropListState(lazyListState, onMoveOneItem, onMoveEnd) }

/**
 * Follows a long-press drag through the list: the dragged item moves with the finger, and each time
 * it passes a neighbour onMoveOneItem reports the swap; onMoveEnd reports the final and first index.
 */
class DragDropListState(
    val lazyListState: LazyListState,
    private val onMoveOneItem: (Int, Int) -> Unit,
    private val onMoveEnd: (Int, Int) -> Unit,
) {
    /**
     * Sum of the vertical drag deltas in pixels since the drag began.
     */
    private var draggedDistance by mutableFloatStateOf(0f)
    /**
     * The start item's info keeps its original offset, so start.offset + draggedDistance is where
     * the dragged item is drawn now.
     */
    private var initiallyDraggedElement by mutableStateOf<LazyListItemInfo?>(null)
    /**
     * A plain field, not state, because only onDragEnd reads it.
     */
    private var firstIndexOfDraggedItem: Int? = null

    var currentIndexOfDraggedItem by mutableStateOf<Int?>(null)
        private set

    val isDragging: Boolean get() = currentIndexOfDraggedItem != null

    /**
     * Null when the index is null or that item is scrolled out of view.
     */
    private fun visibleItem(index: Int?) =
        lazyListState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }

    /**
     * With a start offset of 100, a drag of 70 and the current item laid out at 150, the
     * displacement is 100 + 70 − 150 = 20 px.
     */
    val elementDisplacement: Float?
        get() = visibleItem(currentIndexOfDraggedItem)?.let { item ->
            (initiallyDraggedElement?.offset ?: 0) + draggedDistance - item.offset
        }

    /**
     * The touched item is the visible one whose vertical span contains the touch y; if none
     * matches, no drag starts.
     */
    fun onDragStart(offset: Offset) {
        lazyListState.layoutInfo.visibleItemsInfo
            .firstOrNull { offset.y.toInt() in it.offset..(it.offset + it.size) }
            ?.also {
                currentIndexOfDraggedItem = it.index
                firstIndexOfDraggedItem = it.index
                initiallyDraggedElement = it
            }
    }

    fun onDragInterrupted() {
        draggedDistance = 0f
        currentIndexOfDraggedItem = null
        firstIndexOfDraggedItem = null
        initiallyDraggedElement = null
    }

    fun onDragEnd() {
        val current = currentIndexOfDraggedItem
        val first = firstIndexOfDraggedItem
        // Reports the final index first and the first index second, then clears all drag state.
        if (current != null && first != null) onMoveEnd(current, first)
        onDragInterrupted()
    }

    fun onDrag(offset: Offset) {
        // The distance is added before the early returns, so it keeps growing while no item is
        // being dragged.
        draggedDistance += offset.y
        val start = initiallyDraggedElement ?: return
        val current = visibleItem(currentIndexOfDraggedItem) ?: return
        val startOffset = start.offset + draggedDistance
        val endOffset = startOffset + start.size
        // Candidates are visible items that overlap the dragged span, leaving out the current
        // item.
        lazyListState.layoutInfo.visibleItemsInfo
            .filterNot { it.offset + it.size < startOffset || it.offset > endOffset || it.index == current.index }
            .firstOrNull {
                // Moving down, a swap happens once the dragged bottom passes the candidate's
                // bottom; moving up, once the dragged top rises above the candidate's top. Item at
                // 100 (size 50), neighbour at 150 (size 50), drag 60: end 210 > 200, so they swap.
                if (startOffset > current.offset) endOffset > it.offset + it.size else startOffset < it.offset
            }
            ?.also {
                onMoveOneItem(current.index, it.index)
                // Only the index moves; elementDisplacement then measures against the new item's
                // offset.
                currentIndexOfDraggedItem = it.index
            }
    }

    /**
     * How far the dragged item reaches past the top or bottom of the viewport, 0 when inside.
     */
    fun checkForOverScroll(): Float {
        // Returns 0 before any drag has started.
        val start = initiallyDraggedElement ?: return 0f
        val startOffset = start.offset + draggedDistance
        val endOffset = startOffset + start.size
        val info = lazyListState.layoutInfo
        return when {
            // With viewportEndOffset 800 and a dragged bottom at 830, this gives 30; dragging up
            // past the top gives a negative value.
            draggedDistance > 0 -> (endOffset - info.viewportEndOffset).takeIf { it > 0 }
            draggedDistance < 0 -> (startOffset - info.viewportStartOffset).takeIf { it < 0 }
            else -> null
        } ?: 0f
    }
}
