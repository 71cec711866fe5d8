/*
 * Holds a selectable entry whose netting flag marks its kind, plus label and selection.
 */
package com.valvonix.uikit.design_system.view.bottom_sheet.model

data class SelectableNettingItem(
    val isNetting: Boolean,
    val name: String,
    val isSelected: Boolean
)
