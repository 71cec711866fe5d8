/*
 * Defines a fixed sample bar state whose Java facade class name is set explicitly by the JvmName
 * annotation.
 */
@file:JvmName("BottomNavBarUiStateKt")

package com.valvonix.partners.common.bottom_nav_bar

import com.valvonix.partners.R

/**
 * The value is a full BottomNavBarUiState even though its name mentions only the outer state. It
 * has two tabs. Home is selected, which matches currentTab = Home, and More is not selected. Both
 * click handlers do nothing. The More item's own isShowInformer is true while the bar-level
 * isShowMoreInformer is false, because these are separate fields set independently.
 */
val testBottomNavBarOuterUiState = BottomNavBarUiState(
    outerUiState = BottomNavBarOuterUiState(
        isVisible = true,
        currentTab = BottomNavBarItem.Home
    ),
    isShowMoreInformer = false,
    items = listOf(
        BottomNavBarItemUiState(
            itemType = BottomNavBarItem.Home,
            enabled = true,
            isSelected = true,
            iconResId = R.drawable.ic_ds_logo,
            title = "Main",
            testTag = "BottomNavBar.Item.Home",
            contentDescription = "Home tab",
            isShowInformer = false,
            onClick = {},
        ),
        BottomNavBarItemUiState(
            itemType = BottomNavBarItem.More,
            enabled = true,
            isSelected = false,
            iconResId = R.drawable.ic_ds_more,
            title = "More",
            testTag = "BottomNavBar.Item.More",
            contentDescription = "More tab",
            isShowInformer = true,
            onClick = {},
        )
    )
)
