/*
 * Gson model that binds the JSON key customerId to a mutable, nullable property defaulting to
 * null.
 */
package com.sdk.obvizo.model.app.auth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TokenResponse(
    @Expose
    @SerializedName("customerId")
    var customerId: String? = null
)
