/*
 * Ready-made CellEndUiState values, one or more for each variant: Icon, PriceOperationStatus,
 * Text, TextWithIcon, Switch, Counter and SelectorIcon, each with isSkeleton set to false. Price
 * and change values are built first and then placed into the PriceOperationStatus values. Kotlin
 * initialises top-level properties of one file in the order they appear, so those building blocks
 * must stay above the values that use them. Switch and Counter reuse states from the switch_ and
 * counter packages.
 */
package com.valvonix.uikit.design_system.view.active_cell.state

import com.valvonix.uikit.R
import com.valvonix.uikit.design_system.view.counter.testCounterOne
import com.valvonix.uikit.design_system.view.switch_.testSwitchUnchecked

/**
 * The arrow and burger icon values differ only in iconResId.
 */
val testCellEndIconArrowEnd = CellEndUiState.Icon(
    enabled = true,
    isSkeleton = false,
    iconResId = R.drawable.ic_ds_arrow_right
)

val testCellEndIconListEnd = CellEndUiState.Icon(
    enabled = true,
    isSkeleton = false,
    iconResId = R.drawable.ic_ds_burger
)

/**
 * Only this price sets isShowValueClockIcon; the other prices leave it at its default.
 */
val testPriceValueClock = PriceValueUiState(
    valueUi = "00.00",
    valueColor = PriceValueColor.GRAY,
    isShowValueClockIcon = true
)
/**
 * This price and testPriceValueBlack2 share the colour BLACK and differ only in the leading minus
 * sign. Only Black2 is used by the change values.
 */
val testPriceValueBlack = PriceValueUiState(
    valueUi = "-00.00",
    valueColor = PriceValueColor.BLACK
)
val testPriceValueBlack2 = PriceValueUiState(
    valueUi = "00.00",
    valueColor = PriceValueColor.BLACK
)
/**
 * The green price is the only one whose text starts with a plus sign.
 */
val testPriceValueGreen = PriceValueUiState(
    valueUi = "+00.00",
    valueColor = PriceValueColor.GREEN
)

/**
 * Same changeUi text in both; isPositive alone tells them apart.
 */
val testChangeValueNegative = ChangeValueUiState(
    changeUi = "00.0%",
    isPositive = false
)
val testChangeValuePositive = ChangeValueUiState(
    changeUi = "00.0%",
    isPositive = true
)

/**
 * These three pair a price with status. The two change fixtures pass changeValue instead
 * and omit status.
 */
val testCellEndPriceClock = CellEndUiState.PriceOperationStatus(
    enabled = true,
    isSkeleton = false,
    priceValue = testPriceValueClock,
    status = "Status"
)
val testCellEndPriceBlack = CellEndUiState.PriceOperationStatus(
    enabled = true,
    isSkeleton = false,
    priceValue = testPriceValueBlack,
    status = "Status"
)
val testCellEndPriceGreen = CellEndUiState.PriceOperationStatus(
    enabled = true,
    isSkeleton = false,
    priceValue = testPriceValueGreen,
    status = "Status"
)
/**
 * Both change values reuse testPriceValueBlack2, so their only difference is isPositive in the
 * nested change value.
 */
val testCellEndPriceChangeNegative = CellEndUiState.PriceOperationStatus(
    enabled = true,
    isSkeleton = false,
    priceValue = testPriceValueBlack2,
    changeValue = testChangeValueNegative
)
val testCellEndPriceChangePositive = CellEndUiState.PriceOperationStatus(
    enabled = true,
    isSkeleton = false,
    priceValue = testPriceValueBlack2,
    changeValue = testChangeValuePositive
)

val testCellEndText = CellEndUiState.Text(
    enabled = true,
    isSkeleton = false,
    text = "Data"
)

/**
 * This has the same text as testCellEndText plus the drawable that testCellEndIconArrowEnd uses.
 */
val testCellEndTextWithArrowEnd = CellEndUiState.TextWithIcon(
    enabled = true,
    isSkeleton = false,
    text = "Data",
    iconResId = R.drawable.ic_ds_arrow_right
)

/**
 * Switch, Counter and SelectorIcon pass no enabled argument. Their nested state comes from the
 * shared fixtures or, for SelectorIcon, from checked.
 */
val testCellEndSwitch = CellEndUiState.Switch(
    isSkeleton = false,
    switchUiState = testSwitchUnchecked
)

val testCellEndCounter = CellEndUiState.Counter(
    isSkeleton = false,
    counterUiState = testCounterOne
)

val testCellEndSelector = CellEndUiState.SelectorIcon(
    isSkeleton = false,
    checked = true
)
