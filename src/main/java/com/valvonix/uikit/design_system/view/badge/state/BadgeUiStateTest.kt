/*
 * Provides one ready-made badge state for each of the six colors, keeping every other setting at
 * its default.
 */
package com.valvonix.uikit.design_system.view.badge.state

/**
 * All six samples use the same "Title" text, so color is the only thing that changes between them
 * when they are shown side by side.
 */
public val testBadgePrimary: BadgeUiState = BadgeUiState(
    text = "Title",
    badgeColor = BadgeColor.PRIMARY,
)

public val testBadgePositive: BadgeUiState = BadgeUiState(
    text = "Title",
    badgeColor = BadgeColor.POSITIVE,
)

public val testBadgeNegative: BadgeUiState = BadgeUiState(
    text = "Title",
    badgeColor = BadgeColor.NEGATIVE,
)

public val testBadgeWarning: BadgeUiState = BadgeUiState(
    text = "Title",
    badgeColor = BadgeColor.WARNING,
)

public val testBadgeLink: BadgeUiState = BadgeUiState(
    text = "Title",
    badgeColor = BadgeColor.LINK,
)

public val testBadgeBrand: BadgeUiState = BadgeUiState(
    text = "Title",
    badgeColor = BadgeColor.BRAND,
)
