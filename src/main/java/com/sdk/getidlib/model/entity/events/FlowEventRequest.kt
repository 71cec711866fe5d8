/*
 * Request body that wraps a single EventScreen under the JSON key "event" and is null by default.
 */
package com.sdk.getidlib.model.entity.events

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FlowEventRequest(
    @Expose
    @SerializedName("event")
    var eventScreen: EventScreen? = null
)
