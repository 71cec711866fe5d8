/*
 * Lists the five modes an action bar can be put in.
 */
package com.sdk.getidlib.ui.common

enum class ActionBarMode {
    HIDE, BACK, PLUS, DONE, GONE
}
