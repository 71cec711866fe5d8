/*
 * Models the edit control as a sealed set of two variants, Plus and Minus, so a when over it needs
 * no else branch; each variant carries enabled and skeleton flags.
 */
package com.valvonix.uikit.design_system.view.active_cell.state

sealed class CellEditUiState(open val enabled: Boolean, open val isSkeleton: Boolean) {
    data class Plus(
        override val enabled: Boolean,
        override val isSkeleton: Boolean,
    ) : CellEditUiState(enabled, isSkeleton)

    data class Minus(
        override val enabled: Boolean,
        override val isSkeleton: Boolean,
    ) : CellEditUiState(enabled, isSkeleton)
}
