/*
 * Pairs a front and a back string from JSON; either may be null.
 */
package com.sdk.obvizo.model.entity.documents

import com.google.gson.annotations.SerializedName

class FileIds (
    @SerializedName("front")
    var front: String?,
    @SerializedName("back")
    var back: String?
)
