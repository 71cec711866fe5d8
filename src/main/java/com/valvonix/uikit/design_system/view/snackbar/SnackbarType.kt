/*
 * Two snackbar kinds, FINITE and INDEFINITE; an exhaustive when over this type needs both
 * branches.
 */
package com.valvonix.uikit.design_system.view.snackbar

enum class SnackbarType {
    FINITE,
    INDEFINITE
}
