/*
 * Wraps any request body so Gson serializes it under a top-level "data" key.
 */
package com.valvonix.partners.services.network.request

import com.google.gson.annotations.SerializedName

data class Request<T>(
    @SerializedName("data")
    val data: RequestData<T>
)
