/*
 * Sample TitleUiState values pairing a short or long title with the icon off or on, each with a
 * no-op click handler.
 */
package com.valvonix.uikit.design_system.view.title.state

val testTitleUiStateTitle = TitleUiState(
    title = "Title",
    onClick = {}
)

val testTitleUiStateTitleLong = TitleUiState(
    title = "Title long long long long long long long long long long long long long long long long long long long",
    onClick = {}
)

val testTitleUiStateTitleWithArrow = TitleUiState(
    title = "Title",
    isShowIcon = true,
    onClick = {}
)

/**
 * Copies the long-title sample, so only the icon flag and handler change.
 */
val testTitleUiStateTitleLongWithArrow = testTitleUiStateTitleLong.copy(
    isShowIcon = true,
    onClick = {}
)
