/*
 * Bundles one image's bytes with a timestamp and the id and name of the camera it came from.
 */
package com.sdk.obvizo.model.entity.injectionframe

import androidx.compose.runtime.internal.StabilityInferred
import java.util.Arrays

/**
 * The generated equals and hashCode compare image by reference, so two frames holding equal bytes
 * in different arrays are unequal.
 */
@StabilityInferred(parameters = 0)
data class InjectionFrame(
    val timeStamp: Long,
    val image: ByteArray,
    val cameraId: String,
    val cameraName: String
) {
    /**
     * Arrays.toString prints every byte, because an array's default string shows only its
     * identity.
     */
    override fun toString(): String {
        return "InjectionFrame(timeStamp=$timeStamp, image=${Arrays.toString(image)}, " +
                "cameraId=$cameraId, cameraName=$cameraName)"
    }
}
