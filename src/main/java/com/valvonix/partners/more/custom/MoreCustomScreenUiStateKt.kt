/*
 * Defines one shared placeholder row marked as skeleton, carrying filler label, caption and icon
 * text and a click action that does nothing.
 */
@file:JvmName("MoreCustomScreenUiStateKt")

package com.valvonix.partners.more.custom

/**
 * As a top-level val, this single instance is reused wherever a placeholder row is needed.
 */
val skeletonMoreUniversalItemUiState: MoreUniversalItemUiState = MoreUniversalItemUiState(
    itemId = "skeleton",
    isSkeleton = true,
    label = "XXXXXXXXX",
    caption = "XXXXXXXXXXXXXX",
    iconUrl = "XXXXXX",
    isSupportedDarkLightIcon = true,
    enabled = true,
    isNeedDownDivider = true,
    isShowNewBadge = false,
    testTag = "TestTag",
    onClick = { },
)
