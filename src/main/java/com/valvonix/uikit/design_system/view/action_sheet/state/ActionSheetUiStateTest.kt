/*
 * Sample action-sheet data with no-op click handlers, each action differing in one field.
 */
package com.valvonix.uikit.design_system.view.action_sheet.state

val testActionUiState = ActionUiState(
    title = "Action",
    onClickAction = {}
)

val testActionUiState1 = ActionUiState(
    title = "Action1",
    subTitle = "Subtitle",
    onClickAction = {}
)

val testActionUiState2 = ActionUiState(
    title = "Action2",
    isSelected = true,
    onClickAction = {}
)

val testActionUiState3 = ActionUiState(
    title = "Action3",
    onClickAction = {}
)

/**
 * The three listed actions cover a subtitle, a selected state and all defaults, while the plain
 * first sample serves as the bottom action.
 */
val testActionSheet = ActionSheetUiState(
    title = "Title",
    actions = listOf(
        testActionUiState1,
        testActionUiState2,
        testActionUiState3
    ),
    bottomAction = testActionUiState
)
