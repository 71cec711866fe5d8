/*
 * Shared envelope whose three nullable fields Gson fills from the responseCode, errorMessage and
 * statusCode keys.
 */
package com.sdk.obvizo.model.entity.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Abstract, so only subclasses are built, and each inherits these fields.
 */
abstract class BaseResponse(
        @Expose
        @SerializedName("responseCode")
        var responseCode: Int? = null,

        @Expose
        @SerializedName("errorMessage")
        var errorMessage: ErrorMessage? = null,

        @Expose
        @SerializedName("statusCode")
        var statusCode: String? = null
)
