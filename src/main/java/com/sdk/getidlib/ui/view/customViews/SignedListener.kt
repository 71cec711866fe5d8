package com.sdk.getidlib.ui.view.customViews

/**
 * What a [SignaturePad] reports: the first stroke began, a stroke is drawn, a stroke ended, or
 * the pad was cleared.
 */
interface SignedListener {
    fun onStartSigning()
    fun onSigning()
    fun onSigned()
    fun onClear()
}
