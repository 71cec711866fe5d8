/*
 * Wraps a liveness outcome as a Parcelable so it can be passed between Android components; the
 * success and isAlive flags are held as nullable strings.
 */
package com.sdk.obvizo.model.entity.liveness

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PassiveLivenessAdditional(
    val feedback: List<String>,
    val success: String?,
    val isAlive: String?
): Parcelable
