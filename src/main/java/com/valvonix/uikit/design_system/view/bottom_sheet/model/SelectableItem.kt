/*
 * Holds an entry of a selectable list with its identifier, label and selection flag.
 */
package com.valvonix.uikit.design_system.view.bottom_sheet.model

data class SelectableItem(
    val id: String,
    val name: String,
    val isSelected: Boolean,
)
