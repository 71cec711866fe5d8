/*
 * Display state of one PIN slot; PinBlockUiState holds four.
 */
package com.valvonix.partners.pin.presentation

enum class PinValueUiState {
    EMPTY,
    FILL,
    ERROR,
    SUCCESS
}
