/*
 * Pairs a file id with a Long time that is stored in JSON under the short key ts.
 */
package com.sdk.obvizo.model.entity.ea

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FrameFile(
    @field:Expose @field:SerializedName(
        "fileId"
    ) var fileId: String? = null,
    @field:Expose @field:SerializedName(
        "ts"
    ) var timeStamp: Long? = null
)
