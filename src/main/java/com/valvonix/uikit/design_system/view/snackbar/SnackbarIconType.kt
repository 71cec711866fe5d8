/*
 * Enumerates six snackbar icon kinds; ordinals follow the declared order, with TIMER first.
 */
package com.valvonix.uikit.design_system.view.snackbar

enum class SnackbarIconType {
    TIMER,
    SPINNER,
    ERROR,
    INFO,
    WARNING,
    SUCCESS
}
