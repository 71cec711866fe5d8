/*
 * Holds a nullable Boolean for each side, front and back, mapped by Gson.
 */
package com.sdk.obvizo.model.entity.documents

import com.google.gson.annotations.SerializedName

class FromGallery(
    @SerializedName("front")
    var front: Boolean?,
    @SerializedName("back")
    var back: Boolean?
)
