/*
 * Parcelable holder for a welcome entry's title, description, drawable resource id and a
 * linking-line flag that defaults to true.
 */
package com.sdk.getidlib.model.app.welcome

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class WelcomeItem(
    var title: String,
    var description: String,
    @DrawableRes var icon: Int,
    var hasLinkingLine: Boolean = true
) : Parcelable
