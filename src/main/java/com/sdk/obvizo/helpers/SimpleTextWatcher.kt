/*
 * Adapts TextWatcher to optional lambdas, so callers supply only the callbacks they need. Each
 * override forwards its arguments unchanged and does nothing when its lambda is null.
 */
package com.sdk.obvizo.helpers

import android.text.Editable
import android.text.TextWatcher

class SimpleTextWatcher(
    private val beforeTextChanged: ((charSequence: CharSequence, start: Int, count: Int, after: Int) -> Unit)? = null,
    private val onTextChanged: ((charSequence: CharSequence, start: Int, before: Int, count: Int) -> Unit)? = null,
    private val afterChanged: ((editable: Editable) -> Unit)? = null,
) : TextWatcher {
    override fun afterTextChanged(editable: Editable) {
        afterChanged?.invoke(editable)
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        beforeTextChanged?.invoke(charSequence, start, count, after)
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        onTextChanged?.invoke(charSequence, start, before, count)
    }
}
