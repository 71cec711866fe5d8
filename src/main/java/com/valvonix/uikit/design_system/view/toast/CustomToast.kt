/*
 * Inflates a custom toast layout filled from a ToastState and shows it; a state with null text
 * shows nothing.
 */
package com.valvonix.uikit.design_system.view.toast

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.valvonix.uikit.R
import com.valvonix.uikit.utils.gone

fun showCustomToast(state: ToastState) {
    state.text?.let {
        val layout = LayoutInflater.from(state.context).inflate(R.layout.custom_toast, null)
        val image = layout.findViewById<ImageView>(R.id.image)
        val text = layout.findViewById<TextView>(R.id.text)
        // With no icon resource, the image view is hidden.
        state.icon?.let { image.setImageResource(it) } ?: image.gone()
        text.text = it
        with(Toast(state.context)) {
            // A non-null height becomes the y-offset from the bottom edge; otherwise the default
            // toast position stays.
            state.height?.let { setGravity(Gravity.BOTTOM, 0, it) }
            duration = state.length
            view = layout
            show()
        }
    }
}
