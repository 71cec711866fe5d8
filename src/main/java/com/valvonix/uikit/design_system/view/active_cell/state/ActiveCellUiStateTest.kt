/*
 * Defines preset active cell states, each pairing testCellTextLabel with a different end state or
 * edit control. Every preset leaves modifier, startImage, isNeedDownDivider, testTag and onClick
 * at their constructor defaults.
 */
package com.valvonix.uikit.design_system.view.active_cell.state

/**
 * The explicit enabled = true and isSkeleton = false match the constructor defaults, so removing
 * them here or in any preset below leaves each value equal to what it is now.
 */
internal val testActiveCellLabelArrowEnd = ActiveCellUiState(
    enabled = true,
    isSkeleton = false,
    cellText = testCellTextLabel,
    cellEnd = testCellEndIconArrowEnd,
)
internal val testActiveCellLabelTextEnd = ActiveCellUiState(
    enabled = true,
    isSkeleton = false,
    cellText = testCellTextLabel,
    cellEnd = testCellEndText,
)
/**
 * Data class equality compares every field, so this preset differs from the two above only through
 * its cellEnd value.
 */
internal val testActiveCellLabelTextEndWithArrowEnd = ActiveCellUiState(
    enabled = true,
    isSkeleton = false,
    cellText = testCellTextLabel,
    cellEnd = testCellEndTextWithArrowEnd,
)
internal val testActiveCellLabelSwitch = ActiveCellUiState(
    enabled = true,
    isSkeleton = false,
    cellText = testCellTextLabel,
    cellEnd = testCellEndSwitch,
)
internal val testActiveCellLabelCounter = ActiveCellUiState(
    enabled = true,
    isSkeleton = false,
    cellText = testCellTextLabel,
    cellEnd = testCellEndCounter,
)
internal val testActiveCellLabelSelector = ActiveCellUiState(
    enabled = true,
    isSkeleton = false,
    cellText = testCellTextLabel,
    cellEnd = testCellEndSelector,
)
/**
 * This is the only preset that sets no cellEnd, so its end section stays null and the label text
 * is the only section it fills.
 */
internal val testActiveCellLabel = ActiveCellUiState(
    enabled = true,
    isSkeleton = false,
    cellText = testCellTextLabel,
)
/**
 * This preset and the next are the only ones that set cellEdit; they share testCellEndIconListEnd
 * and differ only in Minus versus Plus.
 */
internal val testActiveCellMinusLabelIconEnd = ActiveCellUiState(
    enabled = true,
    isSkeleton = false,
    cellEdit = testCellEditUiStateMinus,
    cellText = testCellTextLabel,
    cellEnd = testCellEndIconListEnd,
)
internal val testActiveCellPlusLabelIconEnd = ActiveCellUiState(
    enabled = true,
    isSkeleton = false,
    cellEdit = testCellEditUiStatePlus,
    cellText = testCellTextLabel,
    cellEnd = testCellEndIconListEnd,
)
/**
 * From here to the end, the presets differ only in the price-related end state passed as cellEnd.
 */
internal val testActiveCellLabelPriceClock = ActiveCellUiState(
    enabled = true,
    isSkeleton = false,
    cellText = testCellTextLabel,
    cellEnd = testCellEndPriceClock,
)
internal val testActiveCellLabelPriceBlack = ActiveCellUiState(
    enabled = true,
    isSkeleton = false,
    cellText = testCellTextLabel,
    cellEnd = testCellEndPriceBlack,
)

internal val testActiveCellLabelPriceGreen = ActiveCellUiState(
    enabled = true,
    isSkeleton = false,
    cellText = testCellTextLabel,
    cellEnd = testCellEndPriceGreen,
)

internal val testActiveCellLabelPriceChangeNegative = ActiveCellUiState(
    enabled = true,
    isSkeleton = false,
    cellText = testCellTextLabel,
    cellEnd = testCellEndPriceChangeNegative,
)

internal val testActiveCellLabelPriceChangePositive = ActiveCellUiState(
    enabled = true,
    isSkeleton = false,
    cellText = testCellTextLabel,
    cellEnd = testCellEndPriceChangePositive,
)
