/*
 * Gson maps a file upload reply's fileId key onto this nullable field, which stays null when the
 * reply omits it.
 */
package com.sdk.obvizo.model.entity.files

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.sdk.obvizo.model.entity.base.BaseResponse

@StabilityInferred(parameters = 0)
class UploadResponse(
    @Expose
    @SerializedName("fileId")
    var fileId: String? = null
) : BaseResponse()
