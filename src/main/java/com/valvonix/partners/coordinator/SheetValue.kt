/*
 * The two states a sheet can be in: hidden or expanded.
 */
package com.valvonix.partners.coordinator

enum class SheetValue {
    Hidden,
    Expanded,
}
