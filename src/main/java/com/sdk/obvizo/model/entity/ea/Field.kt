/*
 * Maps a JSON object with fieldType, category and content strings; any key missing from the JSON
 * leaves its property null.
 */
package com.sdk.obvizo.model.entity.ea

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Field(
    @field:Expose @field:SerializedName(
        "fieldType"
    ) var fieldType: String? = null,
    @field:Expose @field:SerializedName(
        "category"
    ) var category: String? = null,
    @field:Expose @field:SerializedName(
        "content"
    ) var content: String? = null
)
