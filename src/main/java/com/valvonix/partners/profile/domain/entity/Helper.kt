/*
 * Maps profile item states to status icons. Each StateProfileItem constant overrides setState to
 * put its own drawable at the TextView's start and clear the top, end and bottom drawables. Helper
 * holds no state: callers pick a constant and pass the view.
 */
package com.valvonix.partners.profile.domain.entity

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.valvonix.partners.R

object Helper {

    enum class StateProfileItem {
        PROCESSIONS {
            override fun setState(tv: TextView) {
                // Relative start follows layout direction, so in right-to-left layouts the icon
                // sits on the right. Intrinsic bounds keep the drawable's own size.
                tv.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(tv.context, R.drawable.ic_ds_time_circle), null, null, null)
            }
        },
        PROCRASTINATION {
            override fun setState(tv: TextView) {
                tv.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(tv.context, R.drawable.ic_ds_more_circle), null, null, null)
            }
        },
        REJECT {
            override fun setState(tv: TextView) {
                tv.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(tv.context, R.drawable.ic_ds_warning_circle), null, null, null)
            }
        },
        SUCCESS {
            override fun setState(tv: TextView) {
                tv.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(tv.context, R.drawable.ic_ds_tick_circle), null, null, null)
            }
        };

        abstract fun setState(tv: TextView)
    }


}
