package com.sdk.getidlib.model.entity.signature

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.sdk.getidlib.utils.signature.SignaturePoint

/**
 * How the signature was drawn: its strokes and when drawing started and ended.
 */
class SignaturePattern(
    @Expose
    @SerializedName("data")
    var data: List<List<SignaturePoint>>? = null,

    @Expose
    @SerializedName("startDate")
    var startDate: String? = null,

    @Expose
    @SerializedName("endDate")
    var endDate: String? = null,

    @Expose
    @SerializedName("timezone")
    var timezone: String? = null
)
