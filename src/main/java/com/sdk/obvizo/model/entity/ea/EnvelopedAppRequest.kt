/*
 * Top-level request body that nests one EnvelopedApplication under the JSON key application.
 */
package com.sdk.obvizo.model.entity.ea

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EnvelopedAppRequest(
    @SerializedName("application")
    @Expose
    var application: EnvelopedApplication? = null
)
