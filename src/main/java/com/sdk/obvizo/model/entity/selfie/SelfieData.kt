/*
 * Gson response for a selfie result, carrying the file id, a conclusion string, error details and
 * a nested liveness result.
 */
package com.sdk.obvizo.model.entity.selfie

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.sdk.obvizo.model.entity.base.BaseResponse

@Keep
class SelfieData(
    @SerializedName("fileId")
    @Expose
    var fileId: String? = null,

    @SerializedName("conclusion")
    @Expose
    var conclusion: String? = null,

    @SerializedName("externalError")
    @Expose
    var externalError: String? = null,

    @SerializedName("errorCode")
    @Expose
    var errorCode: String? = null,

    @SerializedName("passiveLiveness")
    @Expose
    var passiveLiveness: PassiveLiveness? = null,
) : BaseResponse()
