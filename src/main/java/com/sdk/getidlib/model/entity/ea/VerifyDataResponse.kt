/*
 * Response model that adds the JSON "applicationId" string to the fields inherited from
 * BaseResponse.
 */
package com.sdk.getidlib.model.entity.ea

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.sdk.obvizo.model.entity.base.BaseResponse

class VerifyDataResponse(
    @Expose
    @SerializedName("applicationId")
    var applicationId: String
) :
    BaseResponse()
