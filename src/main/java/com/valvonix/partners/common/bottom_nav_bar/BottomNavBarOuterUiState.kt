/*
 * Holds the bar-level visibility and the current tab.
 */
package com.valvonix.partners.common.bottom_nav_bar

/**
 * The current tab is Home when no value is passed.
 */
data class BottomNavBarOuterUiState(
    val isVisible: Boolean,
    val currentTab: BottomNavBarItem = BottomNavBarItem.Home,
)
