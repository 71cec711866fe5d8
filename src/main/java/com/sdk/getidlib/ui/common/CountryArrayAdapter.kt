/*
 * Declares a country list adapter that adds nothing to CustomArrayAdapter and passes every
 * argument straight through.
 */
package com.sdk.getidlib.ui.common

import android.content.Context
import androidx.annotation.LayoutRes

internal class CountryArrayAdapter(
    context: Context,
    @LayoutRes private val layoutResource: Int,
    values: List<String>,
    textColor: Int? = null,
    backgroundColor: Int? = null
) : CustomArrayAdapter(context, layoutResource, values, textColor, backgroundColor)
