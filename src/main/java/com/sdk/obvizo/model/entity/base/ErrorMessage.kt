/*
 * Name and message pair that BaseResponse holds in its errorMessage field; both may be null.
 */
package com.sdk.obvizo.model.entity.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ErrorMessage(
        @Expose
        @SerializedName("name")
        var name: String? = null,

        @Expose
        @SerializedName("message")
        var message: String? = null
)
