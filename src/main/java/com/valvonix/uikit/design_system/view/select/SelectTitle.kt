/*
 * Title data for a select: text, an optional drawable resource id for an icon and the icon's click
 * callback, all defaulted.
 */
package com.valvonix.uikit.design_system.view.select

import androidx.annotation.DrawableRes
import com.valvonix.uikit.R

data class SelectTitle(
    val titleText: String = "",
    @DrawableRes
    val icon: Int? = R.drawable.ic_ds_question,
    val onClickIcon: () -> Unit = {}
)
