/*
 * Joins the outer bar state with an informer flag and the per-tab states.
 */
package com.valvonix.partners.common.bottom_nav_bar

data class BottomNavBarUiState(
    val outerUiState: BottomNavBarOuterUiState,
    val isShowMoreInformer: Boolean,
    val items: List<BottomNavBarItemUiState>,
)
