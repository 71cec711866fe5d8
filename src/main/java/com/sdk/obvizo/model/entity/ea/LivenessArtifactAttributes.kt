/*
 * Wraps one nullable signature; as a plain class it lacks data-class equality and copy.
 */
package com.sdk.obvizo.model.entity.ea

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LivenessArtifactAttributes(@field:Expose @field:SerializedName(
    "signature"
) var signature: String? = null)
