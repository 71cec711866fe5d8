/*
 * Shows a one-button message dialog with a header, a message, an optional OK button text color and
 * an optional icon, and closes itself when OK is tapped. newInstance puts the texts and color into
 * the fragment arguments. onCreate copies them into the private fields. onViewCreated binds those
 * fields to the inflated dialog_message layout. onSaveInstanceState writes the same fields back
 * under the same keys, so onCreate must run before the view is built.
 */
package com.sdk.getidlib.ui.dialog.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.compose.runtime.internal.StabilityInferred
import com.sdk.getidlib.R
import com.sdk.getidlib.app.utils.ColorTransparentUtils
import com.sdk.getidlib.ui.global.BaseDialog

@StabilityInferred(parameters = 0)
class MessageDialog : BaseDialog(), View.OnClickListener {
    private var header: String? = null
    private var message: String? = null
    private var buttonColor: String? = null
    /**
     * Stays false unless the arguments or saved state carry withIcon as true; newInstance never
     * puts it, so dialogs built there show no icon.
     */
    private var withIcon = false

    @DrawableRes
    private var iconRes = 0

    private fun initViews(view: View) {
        val headerTextView = view.findViewById<TextView>(R.id.header)
        val messageTextView = view.findViewById<TextView>(R.id.message)
        val okButton = view.findViewById<TextView>(R.id.button_ok)
        val imageIcon = view.findViewById<ImageView>(R.id.icon)
        headerTextView.text = header
        messageTextView.text = message
        // Copied to a local because a mutable property cannot be smart cast to non-null for the
        // call below.
        val buttonColor = this.buttonColor
        if (buttonColor != null && okButton != null) {
            okButton.setTextColor(ColorTransparentUtils.transparentColor60(buttonColor))
        }
        okButton.setOnClickListener(this)
        // When withIcon is off, the icon is GONE and takes no space in the layout, and iconRes is
        // ignored.
        if (withIcon) {
            imageIcon.visibility = View.VISIBLE
            imageIcon.setImageResource(iconRes)
        } else {
            imageIcon.visibility = View.GONE
        }
    }

    override fun onClick(view: View) {
        if (view.id == R.id.button_ok) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        // Arguments take precedence, and the saved bundle is read only when no arguments exist;
        // newInstance always sets arguments.
        if (bundle != null) {
            header = bundle.getString(headerKey, "")
            message = bundle.getString(messageKey, "")
            buttonColor = bundle.getString(buttonColorKey, null)
            withIcon = bundle.getBoolean(withIconKey, false)
            if (withIcon) {
                // iconRes is read only when withIcon is true; otherwise it keeps 0.
                iconRes = bundle.getInt(iconResKey)
            }
        } else if (savedInstanceState != null) {
            header = savedInstanceState.getString(headerKey, "")
            message = savedInstanceState.getString(messageKey, "")
            buttonColor = savedInstanceState.getString(buttonColorKey, null)
            withIcon = savedInstanceState.getBoolean(withIconKey, false)
            if (withIcon) {
                iconRes = savedInstanceState.getInt(iconResKey)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_message, container, false)

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(headerKey, header)
        outState.putString(messageKey, message)
        outState.putString(buttonColorKey, buttonColor)
        outState.putBoolean(withIconKey, withIcon)
        // iconRes is saved even when withIcon is false, but onCreate reads it back only when
        // withIcon is true.
        outState.putInt(iconResKey, iconRes)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initViews runs before the superclass hook, so the fields from onCreate are already on
        // screen when BaseDialog's onViewCreated runs.
        initViews(view)
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        private const val iconResKey = "iconRes"
        private const val headerKey = "header"
        private const val messageKey = "message"
        private const val buttonColorKey = "buttonColor"
        private const val withIconKey = "withIcon"
        fun newInstance(
            header: String,
            message: String,
            buttonColor: String? = null,
        ): MessageDialog {
            return MessageDialog().apply {
                val args = Bundle()
                args.putString(headerKey, header)
                args.putString(messageKey, message)
                args.putString(buttonColorKey, buttonColor)
                arguments = args
            }
        }
    }
}
