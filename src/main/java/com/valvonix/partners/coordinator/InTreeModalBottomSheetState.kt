/*
 * Wraps an anchored-drag state keyed by SheetValue, exposing its current and target values and
 * animating the sheet to Expanded or Hidden.
 */
package com.valvonix.partners.coordinator

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.runtime.Stable

@Stable
class InTreeModalBottomSheetState(
    internal val draggableState: AnchoredDraggableState<SheetValue>,
) {
    val currentValue: SheetValue get() = draggableState.currentValue
    val targetValue: SheetValue get() = draggableState.targetValue

    /**
     * Stays true until the sheet rests at Hidden, has no other target and no animation is running,
     * so it covers the whole hide animation.
     */
    val isVisible: Boolean
        get() = currentValue != SheetValue.Hidden ||
                targetValue != SheetValue.Hidden ||
                draggableState.isAnimationRunning

    suspend fun show() {
        draggableState.animateTo(SheetValue.Expanded)
    }

    suspend fun hide() {
        draggableState.animateTo(SheetValue.Hidden)
    }
}
