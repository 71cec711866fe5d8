/*
 * Parcelable record of one screen event, holding step, phase and client timestamp strings plus
 * optional liveness server data and passive liveness details.
 */
package com.sdk.getidlib.model.entity.events

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.sdk.getidlib.model.entity.liveness.LivenessResponse
import com.sdk.obvizo.model.entity.liveness.PassiveLivenessAdditional
import kotlinx.parcelize.Parcelize

@Parcelize
data class EventScreen(
    @Expose
    @SerializedName("step")
    var step: String? = null,
    @Expose
    @SerializedName("stepPhase")
    var stepPhase: String? = null,
    @Expose
    @SerializedName("clientTimestamp")
    var clientTimestamp: String? = null,
    @Expose
    @SerializedName("livenessServerMessage")
    var livenessServerMessage: LivenessResponse.LivenessDataResponse? = null,
    @Expose
    @SerializedName("additional")
    var passiveLivenessAdditional: PassiveLivenessAdditional? = null
) : Parcelable
