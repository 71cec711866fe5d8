/*
 * The four colours a price value can take; PriceValueUiState defaults to BLACK.
 */
package com.valvonix.uikit.design_system.view.active_cell.state

enum class PriceValueColor { GRAY, BLACK, GREEN, RED }
