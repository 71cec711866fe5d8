/*
 * Preview states for a counter: one with no count, one with 1, and one with 123.
 */
package com.valvonix.uikit.design_system.view.counter

internal val testCounterEmpty = CounterUiState(
    enabled = true,
    counter = null
)

internal val testCounterOne = CounterUiState(
    enabled = true,
    counter = 1
)

internal val testCounterThree = CounterUiState(
    enabled = true,
    counter = 123
)
