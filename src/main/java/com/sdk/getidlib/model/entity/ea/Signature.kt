/*
 * Gson-mapped signature that pairs an uploaded image with its pattern; both are nullable and
 * default to null.
 */
package com.sdk.getidlib.model.entity.ea

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.sdk.obvizo.model.entity.files.UploadedImage
import com.sdk.getidlib.model.entity.signature.SignaturePattern

data class Signature(
    @Expose
    @SerializedName("image")
    var image: UploadedImage? = null,

    @Expose
    @SerializedName("pattern")
    var pattern: SignaturePattern? = null
)
