/*
 * Renders one welcome card: the constructor inflates a fixed layout into this ConstraintLayout,
 * and setData then fills its icon and two text views from caller-supplied values.
 */
package com.sdk.getidlib.ui.features.welcome

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.sdk.getidlib.R

class WelcomeCardViewMain @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Resolved lazily on first use in setData, after init has inflated the layout that holds this
     * view.
     */
    private val iconImageView by lazy {
        findViewById<AppCompatImageView>(R.id.welcomeCardIcon)
    }

    private val titleTextView by lazy {
        findViewById<AppCompatTextView>(R.id.welcomeCardTitle)
    }

    private val descriptionTextView by lazy {
        findViewById<AppCompatTextView>(R.id.welcomeCardDescription)
    }

    init {
        // Passing this as root attaches the inflated children directly to the card.
        View.inflate(context, R.layout.card_welcome_main, this)
    }

    fun setData(title: String, description: String, @DrawableRes icon: Int) {
        titleTextView.text = title
        descriptionTextView.text = description
        iconImageView.setImageDrawable(ResourcesCompat.getDrawable(resources, icon, null))
    }
}
