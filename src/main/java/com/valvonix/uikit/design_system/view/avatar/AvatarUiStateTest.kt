/*
 * Defines shared sample avatar states, three of each kind, across AvatarSize.M, L and XL for use
 * as fixtures. Each passes a trailing empty lambda, which binds to onClick because that is the
 * last constructor parameter. As a result, every sample has a non-null no-op onClick.
 */
package com.valvonix.uikit.design_system.view.avatar

val testAvatarWithLatterSmall = AvatarUiState.AvatarWithLatter(
    enabled = true,
    avatarSize = AvatarSize.M,
    avatarLetter = "S",
) {}

val testAvatarWithLatterMedium = AvatarUiState.AvatarWithLatter(
    enabled = true,
    avatarSize = AvatarSize.L,
    avatarLetter = "S",
) {}

val testAvatarWithLatterLarge = AvatarUiState.AvatarWithLatter(
    enabled = true,
    avatarSize = AvatarSize.XL,
    avatarLetter = "S",
) {}

/**
 * These leave avatarIcon and avatarIconUrl at their null defaults, covering the case with no image
 * source at all.
 */
val testAvatarWithIconDefaultSmall = AvatarUiState.AvatarWithIcon(
    enabled = true,
    avatarSize = AvatarSize.M,
) {}

val testAvatarWithIconDefaultMedium = AvatarUiState.AvatarWithIcon(
    enabled = true,
    avatarSize = AvatarSize.L,
) {}

val testAvatarWithIconDefaultLarge = AvatarUiState.AvatarWithIcon(
    enabled = true,
    avatarSize = AvatarSize.XL,
    ) {}

/**
 * These set only the URL string and leave avatarIcon null.
 */
val testAvatarWithIconSmall = AvatarUiState.AvatarWithIcon(
    enabled = true,
    avatarSize = AvatarSize.M,
    avatarIconUrl = "https://images.example/avatar/sample.jpg"
    ) {}

val testAvatarWithIconMedium = AvatarUiState.AvatarWithIcon(
    enabled = true,
    avatarSize = AvatarSize.L,
    avatarIconUrl = "https://images.example/avatar/sample.jpg"
    ) {}

val testAvatarWithIconLarge = AvatarUiState.AvatarWithIcon(
    enabled = true,
    avatarSize = AvatarSize.XL,
    avatarIconUrl = "https://images.example/avatar/sample.jpg"
    ) {}
