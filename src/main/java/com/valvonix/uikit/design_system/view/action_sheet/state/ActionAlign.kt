/*
 * Two alignment choices for an action; ActionUiState defaults to CENTER.
 */
package com.valvonix.uikit.design_system.view.action_sheet.state

enum class ActionAlign {
    CENTER,
    START
}
