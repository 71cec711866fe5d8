/*
 * Lists the four kinds of info snack a caller can pick.
 */
package com.valvonix.uikit.design_system.view.info_snack.state

enum class InfoSnackType {
    INFO,
    WARNING,
    SUCCESS,
    ERROR,
}
