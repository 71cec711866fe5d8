/*
 * Fixed sample states covering each checked and enabled combination, each with a no-op callback,
 * used by the Switch preview.
 */
package com.valvonix.uikit.design_system.view.switch_

val testSwitchChecked = SwitchUiState(
    checked = true,
    enabled = true,
    onCheckedChange = {}
)

val testSwitchUnchecked = SwitchUiState(
    checked = false,
    enabled = true,
    onCheckedChange = {}
)

val testSwitchCheckedDisabled = SwitchUiState(
    checked = true,
    enabled = false,
    onCheckedChange = {}
)

val testSwitchUncheckedDisabled = SwitchUiState(
    checked = false,
    enabled = false,
    onCheckedChange = {}
)
