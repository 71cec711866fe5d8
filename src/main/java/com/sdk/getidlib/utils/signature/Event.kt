/*
 * Parcelable record of one touch event: timestamp, action and coordinates.
 */
package com.sdk.getidlib.utils.signature

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Event(
    val timestamp: Long,
    val action: Int,
    val x: Float,
    val y: Float
) : Parcelable
