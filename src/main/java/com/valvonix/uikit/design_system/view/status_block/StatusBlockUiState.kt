/*
 * Describes the three forms a status block can take, each with its own visibility flag; Skeleton
 * and State carry padding that defaults to 16 dp, and Load holds only an optional title.
 */
package com.valvonix.uikit.design_system.view.status_block

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

sealed class StatusBlockUiState {
    data class Skeleton(
        val isVisibility: Boolean,
        val paddingValue: PaddingValues = PaddingValues(16.dp),
    ) : StatusBlockUiState()

    data class Load(
        val isVisibility: Boolean,
        val title: String? = null,
    ) : StatusBlockUiState()

    /**
     * Every field except isVisibility has a default, so a State can be built from the visibility
     * flag alone.
     */
    data class State(
        val isVisibility: Boolean,
        val paddingValue: PaddingValues = PaddingValues(16.dp),
        val background: Color = Color.Unspecified,
        val iconType: StateIconType? = null,
        val title: String? = null,
        val subtitle: String? = null,
        val btnText: String? = null,
        val btnOnClick: (() -> Unit)? = null,
    ) : StatusBlockUiState()
}
