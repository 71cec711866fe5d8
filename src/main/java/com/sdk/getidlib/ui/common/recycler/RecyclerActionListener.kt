package com.sdk.getidlib.ui.common.recycler

/**
 * What a form list asks of its screen: a file for a field, hiding the keyboard, and taking the
 * changed data.
 */
interface RecyclerActionListener {
    fun getFile(position: Int)
    fun onHideKeyboard()
    fun onUpdateData()
}
