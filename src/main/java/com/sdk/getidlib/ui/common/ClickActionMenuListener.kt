package com.sdk.getidlib.ui.common

/**
 * A screen told when the toolbar's action item is pressed.
 */
interface ClickActionMenuListener {
    fun onActionMenuPressed()
}
