package com.sdk.getidlib.ui.listener

/**
 * A screen that handles the back press itself.
 */
interface OnBackPressedListener {
    fun onBackPressed()
}
