package com.sdk.getidlib.model.entity.liveness

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The messages of the liveness server.
 */
class LivenessResponse {

    /**
     * One message: its type (task, taskComplete, success, failure, warning, artifactInfo) and the
     * part that type carries.
     */
    @Parcelize
    data class LivenessDataResponse(
        @SerializedName("messageType") val messageType: String? = null,
        @SerializedName("task") val task: String? = null,
        @SerializedName("errorType") val errorType: String? = null,
        @SerializedName("warning") val warning: LivenessWarning? = null,
        @SerializedName("artifactInfo") val artifactInfo: ArtifactInfo? = null
    ) : Parcelable

    /**
     * A warning about the user's action: its type, and for a wrong action the one detected and
     * the one asked.
     */
    @Parcelize
    data class LivenessWarning(
        @SerializedName("type") val type: String? = null,
        @SerializedName("detected") val detected: String? = null,
        @SerializedName("task") val task: String? = null
    ) : Parcelable

    /**
     * A file the server kept (kind video or fullFace) with its signature.
     */
    @Parcelize
    data class ArtifactInfo(
        @SerializedName("kind") val kind: String? = null,
        @SerializedName("fileId") val fileId: String? = null,
        @SerializedName("signature") val signature: String? = null
    ) : Parcelable
}
