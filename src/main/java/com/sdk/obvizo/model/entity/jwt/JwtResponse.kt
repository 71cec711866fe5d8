/*
 * Gson reads a token string from the reply into this nullable field, alongside the fields
 * inherited from BaseResponse.
 */
package com.sdk.obvizo.model.entity.jwt

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.sdk.obvizo.model.entity.base.BaseResponse

/**
 * The generated equals and hashCode use only token and ignore any state inherited from
 * BaseResponse.
 */
@StabilityInferred(parameters = 0)
data class JwtResponse(
    @Expose
    @SerializedName("token")
    var token: String? = null
) : BaseResponse() {
    override fun toString(): String {
        return "JwtResponse(token=$token)"
    }
}
