/*
 * Shows a full-screen error panel with a title, a description, an optional primary button and an
 * optional close control. The views are inflated and looked up once in init. setUp then applies
 * the theme colours and text and wires each control. Tapping either control runs its callback and
 * then sets the whole panel gone, so it must be made visible again before it can be reused.
 */
package com.sdk.getidlib.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sdk.getidlib.R
import com.sdk.getidlib.app.common.objects.ThemeInstance
import com.sdk.getidlib.app.utils.hide
import com.sdk.getidlib.app.utils.show
import com.sdk.getidlib.app.utils.gone
import com.sdk.getidlib.utils.ColorUtils
import com.sdk.getidlib.utils.makeButtonBackgroundDrawable

internal class GenericFullScreenError @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var onPrimaryAction: (() -> Unit)? = null
    private var onSecondaryAction: (() -> Unit)? = null
    private val closeButton: View
    private val title: TextView
    private val subTitle: TextView
    private val buttonPrimary: Button

    init {
        // Attaching to this layout makes the inflated views its children, so the findViewById
        // calls below can find them.
        LayoutInflater.from(context)
            .inflate(R.layout.layout_generic_full_screen_error, this, true)
        closeButton = findViewById(R.id.full_screen_error_x_button)
        title = findViewById(R.id.full_screen_error_title)
        subTitle = findViewById(R.id.full_screen_error_subtitle)
        buttonPrimary = findViewById(R.id.full_screen_error_button_primary)
    }

    companion object {
        private fun handlePrimaryActionClick(
            onPrimaryAction: () -> Unit, screen: GenericFullScreenError, view: View
        ) {
            onPrimaryAction.invoke()
            screen.gone()
        }

        private fun handleSecondaryActionClick(
            onSecondaryAction: () -> Unit, screen: GenericFullScreenError, view: View
        ) {
            onSecondaryAction.invoke()
            screen.gone()
        }
    }

    fun setUp(
        titleText: String,
        description: String,
        mainAction: String?,
        secondaryActionName: String?,
        onPrimaryAction: () -> Unit,
        onSecondaryAction: () -> Unit
    ) {
        this.onPrimaryAction = onPrimaryAction
        this.onSecondaryAction = onSecondaryAction
        // Colours are read from ThemeInstance.theme on every setUp call, so a later theme change
        // takes effect only on the next call.
        this.setBackgroundColor(ColorUtils.parse(ThemeInstance.theme.primaryBackgroundColor))

        title.text = titleText
        subTitle.text = description
        title.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryTextColor))
        subTitle.setTextColor(ColorUtils.parse(ThemeInstance.theme.secondaryTextColor))

        // A null or empty label hides the primary button. Any other text gets the themed
        // background and text colour.
        if(mainAction == null || mainAction.isEmpty()){
            buttonPrimary.hide()
        }else{
            buttonPrimary.text = mainAction
            buttonPrimary.background = makeButtonBackgroundDrawable(resources)
            buttonPrimary.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryButtonTextColor))
            // Each setUp call replaces the previous listener, so only the latest callback runs.
            buttonPrimary.setOnClickListener {
                handlePrimaryActionClick(onPrimaryAction, this, it)
            }
            buttonPrimary.show()
        }

        // The secondary action is reached through the close button. Its name is only checked for
        // being null or empty and is never shown as text.
        if(secondaryActionName == null || secondaryActionName.isEmpty()){
            closeButton.gone()
        }else{
            closeButton.setOnClickListener {
                handleSecondaryActionClick(onSecondaryAction, this, it)
            }
            closeButton.show()
        }
    }
}
