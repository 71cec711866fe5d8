package com.sdk.getidlib.model.entity.data_checks

import com.google.gson.annotations.SerializedName

/**
 * The application's checks as the server reports them: the application id, its overall state and
 * the result of each check.
 */
data class DataCheckResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("processingState") val processingState: String? = null,
    @SerializedName("servicesResults") val servicesResults: ServicesResults? = null
) {
    data class ServicesResults(
        @SerializedName("faceMatching") val faceMatching: ServicesResultData? = null,
        @SerializedName("livenessCheck") val livenessCheck: ServicesResultData? = null,
        @SerializedName("docCheck") val docCheck: ServicesResultData? = null,
        @SerializedName("profileCheck") val profileCheck: ServicesResultData? = null
    )
}
