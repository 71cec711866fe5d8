/*
 * Groups a frame kind with its list of FrameFile entries, nested under the JSON key files.
 */
package com.sdk.obvizo.model.entity.ea

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Frame(
    @field:Expose @field:SerializedName(
        "kind"
    ) var kind: String? = null,
    @field:Expose @field:SerializedName(
        "files"
    ) var files: List<FrameFile>? = null
)
