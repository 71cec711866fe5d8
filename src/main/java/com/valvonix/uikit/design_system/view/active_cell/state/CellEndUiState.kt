/*
 * Models the trailing content of a cell as a sealed set of variants, each holding its own data
 * plus the shared enabled and isSkeleton flags. Counter and Switch take enabled from their nested
 * control state rather than from a parameter, so their flag always matches the inner control. The
 * other variants take enabled directly, defaulting to true.
 */
package com.valvonix.uikit.design_system.view.active_cell.state

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.valvonix.uikit.R
import com.valvonix.uikit.design_system.view.counter.CounterUiState
import com.valvonix.uikit.design_system.view.switch_.SwitchUiState

/**
 * Both flags are open so each variant can redeclare them as constructor properties while the base
 * constructor receives the same values.
 */
sealed class CellEndUiState(
    open val enabled: Boolean,
    open val isSkeleton: Boolean,
) {
    /**
     * Counter has no enabled parameter, so disabling it means changing counterUiState.enabled.
     */
    data class Counter(
        override val isSkeleton: Boolean = false,
        val counterUiState: CounterUiState,
        val onClick: (() -> Unit)? = null,
    ) : CellEndUiState(counterUiState.enabled, isSkeleton)

    /**
     * By default it shows the right-arrow drawable with no tint override and an empty content
     * description.
     */
    data class Icon(
        override val enabled: Boolean = true,
        override val isSkeleton: Boolean = false,
        @DrawableRes val iconResId: Int = R.drawable.ic_ds_arrow_right,
        val iconTint: Color? = null,
        val contentDescription: String = "",
        val onClick: (() -> Unit)? = null,
    ) : CellEndUiState(enabled, isSkeleton)

    data class PriceOperationStatus(
        override val enabled: Boolean = true,
        override val isSkeleton: Boolean = false,
        val priceValue: PriceValueUiState,
        val status: String? = null,
        val changeValue: ChangeValueUiState? = null,
    ) : CellEndUiState(enabled, isSkeleton)

    /**
     * checked has no default and must be supplied, while size defaults to 20.dp.
     */
    data class SelectorIcon(
        override val enabled: Boolean = true,
        override val isSkeleton: Boolean = false,
        val checked: Boolean,
        val size: Dp = 20.dp,
        val onCheckedChange: ((Boolean) -> Unit)? = null,
    ) : CellEndUiState(enabled, isSkeleton)

    /**
     * Like Counter, enabled is read from switchUiState.enabled.
     */
    data class Switch(
        override val isSkeleton: Boolean = false,
        val switchUiState: SwitchUiState,
    ) : CellEndUiState(switchUiState.enabled, isSkeleton)

    data class Text(
        override val enabled: Boolean = true,
        override val isSkeleton: Boolean = false,
        val text: String,
    ) : CellEndUiState(enabled, isSkeleton)

    /**
     * Unlike Icon, iconResId has no default here.
     */
    data class TextWithIcon(
        override val enabled: Boolean = true,
        override val isSkeleton: Boolean = false,
        val text: String,
        @DrawableRes val iconResId: Int,
        val contentDescription: String = "",
        val onClick: (() -> Unit)? = null,
    ) : CellEndUiState(enabled, isSkeleton)
}
