/*
 * Carries a face record's kind, file id and signature between Kotlin and JSON through Gson's field
 * annotations.
 */
package com.sdk.obvizo.model.entity.ea

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Face(
    @field:Expose @field:SerializedName(
        "kind"
    ) var kind: String? = null,
    @field:Expose @field:SerializedName(
        "fileId"
    ) var fileId: String? = null,
    @field:Expose @field:SerializedName(
        "signature"
    ) var signature: String? = null
)
