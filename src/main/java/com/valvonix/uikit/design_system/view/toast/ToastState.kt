/*
 * Inputs for showCustomToast; null text shows nothing, and height sets a bottom offset.
 */
package com.valvonix.uikit.design_system.view.toast

import android.content.Context
import androidx.annotation.DrawableRes

data class ToastState(
    val context: Context,
    val text: String?,
    val length: Int,
    val height: Int? = null,
    @DrawableRes val icon: Int?
)
