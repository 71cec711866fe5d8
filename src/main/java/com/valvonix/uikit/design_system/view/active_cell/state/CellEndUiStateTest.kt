package com.valvonix.uikit.design_system.view.active_cell.state

import com.valvonix.uikit.R
import com.valvonix.uikit.design_system.view.counter.testCounterOne
import com.valvonix.uikit.design_system.view.switch_.testSwitchUnchecked

/**
 * Both end-icon fixtures are enabled and not skeleton, and differ only in iconResId.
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
 * Only this price sets showClock; the other prices leave it at its default.
 */
val testPriceValueClock = PriceValueUiState(
    value = "00.00",
    colorValue = PriceValueColor.GRAY,
    showClock = true
)
val testPriceValueBlack = PriceValueUiState(
    value = "-00.00",
    colorValue = PriceValueColor.BLACK
)
/**
 * Same colour as testPriceValueBlack but an unsigned value. The two change fixtures share it, so
 * only changeValue differs between them.
 */
val testPriceValueBlack2 = PriceValueUiState(
    value = "00.00",
    colorValue = PriceValueColor.BLACK
)
val testPriceValueGreen = PriceValueUiState(
    value = "+00.00",
    colorValue = PriceValueColor.GREEN
)

/**
 * Same value text in both; isPositive alone tells them apart.
 */
val testChangeValueNegative = ChangeValueUiState(
    value = "00.0%",
    isPositive = false
)
val testChangeValuePositive = ChangeValueUiState(
    value = "00.0%",
    isPositive = true
)

/**
 * These three pair a price with operationStatus. The two change fixtures pass changeValue instead
 * and omit operationStatus.
 */
val testCellEndPriceClock = CellEndUiState.PriceOperationStatus(
    enabled = true,
    isSkeleton = false,
    priceValue = testPriceValueClock,
    operationStatus = "Status"
)
val testCellEndPriceBlack = CellEndUiState.PriceOperationStatus(
    enabled = true,
    isSkeleton = false,
    priceValue = testPriceValueBlack,
    operationStatus = "Status"
)
val testCellEndPriceGreen = CellEndUiState.PriceOperationStatus(
    enabled = true,
    isSkeleton = false,
    priceValue = testPriceValueGreen,
    operationStatus = "Status"
)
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
    value = "Data"
)

val testCellEndTextWithArrowEnd = CellEndUiState.TextWithIcon(
    enabled = true,
    isSkeleton = false,
    value = "Data",
    iconResId = R.drawable.ic_ds_arrow_right
)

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
    isSelected = true
)
