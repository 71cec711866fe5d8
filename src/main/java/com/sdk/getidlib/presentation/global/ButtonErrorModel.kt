/*
 * Holds the string resource label and the click listener for one error-view button.
 */
package com.sdk.getidlib.presentation.global

import android.view.View
import androidx.annotation.StringRes

data class ButtonErrorModel constructor(
    @StringRes
    val titleRes: Int,
    val onClickListener: View.OnClickListener
)
