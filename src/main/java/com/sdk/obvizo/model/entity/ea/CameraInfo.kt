/*
 * Groups three optional Camera entries under the JSON keys front, back and selfie; any of them may
 * stay null.
 */
package com.sdk.obvizo.model.entity.ea

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CameraInfo(
   @SerializedName("front")
   @Expose
   var front: Camera? = null,
   @SerializedName("back")
   @Expose
   var back: Camera? = null,
   @SerializedName("selfie")
   @Expose
   var selfie: Camera? = null
)
