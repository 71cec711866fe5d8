/*
 * Defines sample AlertUiState values for tests, each with a bold Action1, empty click lambdas and
 * no outside-click handler.
 */
package com.valvonix.uikit.design_system.view.alert.state

// Mark:-Custom Action Objects For Tests
val testAlertTitleMessageTwoAction = AlertUiState(
    "Title",
    "Message adfasdf adfasdfa aaasdfasdfa adfafa adfafaf afafa addf afasdf",
    AlertActionUiState("Action1", true, { }, "AlertUiState.Action1"),
    AlertActionUiState("Action2", false, { }, "AlertUiState.Action2"),
    null
)

/**
 * Leaves message and action2 at their null defaults.
 */
val testAlertTitleOneAction = AlertUiState(
    "Title", action1= AlertActionUiState("Action1", true, { }, "AlertUiState.Action1"), onClickOutside = null)
