/*
 * Gson fills this image record's kind and fileId from JSON keys of the same names, and either
 * field stays null if its key is absent.
 */
package com.sdk.obvizo.model.entity.files

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both fields are var, so equals and hashCode change when either field is reassigned.
 */
@StabilityInferred(parameters = 0)
data class UploadedImage(
    @Expose
    @SerializedName("kind")
    var kind: String? = null,
    @Expose
    @SerializedName("fileId")
    var fileId: String? = null
) {
    override fun toString(): String {
        return "UploadedImage(kind=$kind, fileId=$fileId)"
    }
}
