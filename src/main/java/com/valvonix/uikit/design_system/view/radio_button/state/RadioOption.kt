/*
 * Describes one radio choice with a title, an optional description, and its own selected and
 * enabled flags.
 */
package com.valvonix.uikit.design_system.view.radio_button.state

data class RadioOption(
    val title: String,
    val isSelected: Boolean = false,
    val description: String? = null,
    val enabled: Boolean = true,
)
