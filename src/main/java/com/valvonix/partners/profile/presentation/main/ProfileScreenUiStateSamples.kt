/*
 * Builds sample UI states for previews: a filled verification item, a profile state that repeats
 * that item three times, and a skeleton item with filler text. Every callback points to an empty
 * private function, so taps and refreshes in a preview do nothing. JvmName sets the name of the
 * compiled class that holds these top-level values.
 */
@file:JvmName("ProfileScreenUiStateKt")

package com.valvonix.partners.profile.presentation.main

// Declared first: the profile state below lists this item.
val testVerificationItemUiState = VerificationItemUiState(
    isSkeleton = false,
    label = "1. Email",
    caption = "test@test.com",
    iconType = IconType.SUCCESS,
    enabled = true,
    isNeedDownDivider = true,
    onClick = ::testVerificationItemOnClickAction
)

/**
 * The three list entries are the same instance, so every row renders identically.
 */
val testProfileScreenUiState = ProfileScreenUiState(
    isSkeleton = false,
    isRefresh = false,
    onPullToRefresh = ::testProfileScreenOnPullToRefreshAction
    ,
    items = listOf(
        testVerificationItemUiState,
        testVerificationItemUiState,
        testVerificationItemUiState
    ),
    onBack = ::testProfileScreenOnBackAction,
)

val verificationItemUiStateForSkeleton = VerificationItemUiState(
    isSkeleton = true,
    label = "XXXXXXXXXXXXXX",
    caption = "XXXXXXXXXXXXXXXXX",
    iconType = IconType.PROCESSIONS,
    enabled = true,
    isNeedDownDivider = true,
    onClick = ::skeletonVerificationItemOnClickAction
)

private fun testProfileScreenOnPullToRefreshAction() {}

private fun testVerificationItemOnClickAction() {}
private fun skeletonVerificationItemOnClickAction() {}
private fun testProfileScreenOnBackAction() {}
