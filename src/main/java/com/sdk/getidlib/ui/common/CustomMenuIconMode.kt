/*
 * Lists the two icon choices, plus or done, for a custom menu item.
 */
package com.sdk.getidlib.ui.common

internal enum class CustomMenuIconMode {
    PLUS, DONE
}
