package com.valvonix.uikit.design_system.view.segmented_control.state

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/**
 * Three tabs with the long title last; every testTag is distinct.
 */
val testSegmentedControlUiState = SegmentedControlUiState(
    tabs = listOf(
        TabUiState(title = "Title1", testTag = "title1") { },
        TabUiState(title = "Title2", testTag = "title2") { },
        TabUiState(title = "Title3 dfdf dfdf", testTag = "title3") { }
    ),
    paddingForTabs = PaddingValues(horizontal = 8.dp)
)

/**
 * Five tabs with the long title first, unlike the three-tab sample.
 */
val testSegmentedControlUiState2 = SegmentedControlUiState(
    tabs = listOf(
        TabUiState(title = "Title1 dfdf dfdfd dfdf dfdf", testTag = "title1") { },
        TabUiState(title = "Title2", testTag = "title2") { },
        TabUiState(title = "Title3", testTag = "title3") { },
        TabUiState(title = "Title4", testTag = "title4") { },
        TabUiState(title = "Title5", testTag = "title5") { },
    ),
    paddingForTabs = PaddingValues(horizontal = 8.dp)
)
