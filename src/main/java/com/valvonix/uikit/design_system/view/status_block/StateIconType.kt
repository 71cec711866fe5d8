/*
 * Closed set of status icon kinds; exhaustive when needs no else.
 */
package com.valvonix.uikit.design_system.view.status_block

sealed class StateIconType {
    data object Empty : StateIconType()
    data object Warning : StateIconType()
    data object Error : StateIconType()
    data object Success : StateIconType()
}
