package com.sdk.getidlib.model.entity.data_checks

import com.google.gson.annotations.SerializedName

/**
 * The state of one server check of the application.
 */
data class ServicesResultData(
    @SerializedName("processingState") val processingState: String = "",
    @SerializedName("status") val status: String = ""
)
