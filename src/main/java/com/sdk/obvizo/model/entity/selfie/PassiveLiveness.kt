/*
 * Gson model of a passive liveness check; unlike PassiveLivenessAdditional, isAlive and success
 * arrive here as nullable Booleans, and every field is null when missing from the JSON.
 */
package com.sdk.obvizo.model.entity.selfie

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class PassiveLiveness(
    @SerializedName("fileId")
    @Expose
    var fileId: String? = null,

    @SerializedName("isAlive")
    @Expose
    var isAlive: Boolean? = null,

    @SerializedName("livenessFeedback")
    @Expose
    var livenessFeedback: List<String>? = null,

    @SerializedName("success")
    @Expose
    var success: Boolean? = null,

    @SerializedName("signature")
    @Expose
    var signature: String? = null,
)
