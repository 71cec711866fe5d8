/*
 * Computes where a popup sits in the window from the anchor bounds captured at construction, not
 * the bounds Compose passes into calculatePosition. The popup aligns to the anchor's start edge,
 * clamped into the window, and sits gapPx above or below the anchor.
 */
package com.valvonix.partners.auth.ui.registration.email_suggestion

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

// Places the popup above or below the stored anchor bounds, clamped horizontally to the window.
@Suppress("ModuleNaming")
internal class DropdownHintsPositionProvider(
    private val anchorBounds: IntRect,
    private val gapPx: Int,
    private val position: DropdownHintsUiState.DropdownPosition,
) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        // If the popup is wider than the window, maxX floors at 0, so coerceIn still gets a valid
        // range and x pins to 0.
        val maxX = (windowSize.width - popupContentSize.width).coerceAtLeast(0)
        val x =
            when (layoutDirection) {
                LayoutDirection.Ltr -> this.anchorBounds.left
                // RTL aligns right edges: an anchor right of 300 and a popup width of 120 give x =
                // 180.
                LayoutDirection.Rtl -> this.anchorBounds.right - popupContentSize.width
            }.coerceIn(0, maxX)

        val y =
            when (position) {
                DropdownHintsUiState.DropdownPosition.ON_BOTTOM ->
                    this.anchorBounds.bottom + gapPx
                DropdownHintsUiState.DropdownPosition.ON_TOP ->
                    this.anchorBounds.top - popupContentSize.height - gapPx
            }
        return IntOffset(x, y)
    }
}
