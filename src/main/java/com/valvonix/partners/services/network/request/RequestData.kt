/*
 * Holds the "type" string and the generic "attributes" payload nested inside Request's "data"
 * object.
 */
package com.valvonix.partners.services.network.request

import com.google.gson.annotations.SerializedName

data class RequestData<T>(
    @SerializedName("type")
    val type: String,
    @SerializedName("attributes")
    val attributes: T
)
