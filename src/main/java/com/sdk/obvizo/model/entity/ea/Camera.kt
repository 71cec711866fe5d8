/*
 * Gson-mapped camera entry that pairs an optional id with a label.
 */
package com.sdk.obvizo.model.entity.ea

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a no-argument constructor exists.
 */
data class Camera(
    @SerializedName("id")
    @Expose
    var id: String? = null,
    @SerializedName("label")
    @Expose
    var label: String? = null
)
