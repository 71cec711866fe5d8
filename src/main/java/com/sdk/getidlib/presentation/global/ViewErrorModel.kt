/*
 * Describes an error view: an optional icon, title and description string resources, one required
 * button and up to two optional buttons.
 */
package com.sdk.getidlib.presentation.global

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class ViewErrorModel constructor(
    @DrawableRes
    val iconIdRes: Int? = null,

    @StringRes
    val titleRes: Int,

    @StringRes
    val descriptionRes: Int,

    val firstButton: ButtonErrorModel,
    val secondButton: ButtonErrorModel? = null,
    val thirdButton: ButtonErrorModel? = null
)
