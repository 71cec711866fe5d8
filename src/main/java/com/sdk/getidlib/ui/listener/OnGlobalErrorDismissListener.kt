package com.sdk.getidlib.ui.listener

/**
 * A screen told when the host's error screen is dismissed.
 */
interface OnGlobalErrorDismissListener {
    fun onGlobalErrorDismissed()
}
