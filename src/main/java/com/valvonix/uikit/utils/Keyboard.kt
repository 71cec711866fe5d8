/*
 * The two soft-keyboard states that keyboardAsMutableState reports.
 */
package com.valvonix.uikit.utils

enum class Keyboard {
    Opened, Closed
}
