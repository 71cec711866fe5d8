/*
 * Holds the body of one application: a customer id, metadata, lists of fields, documents, faces
 * and frames, a signature and camera info, each under a JSON key equal to its property name.
 */
package com.sdk.obvizo.model.entity.ea

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.sdk.getidlib.model.entity.ea.Signature

/**
 * Signature is imported from com.sdk.getidlib.model.entity.ea, not from this package.
 */
data class EnvelopedApplication(
    @SerializedName("customerId")
    @Expose
    var customerId: String? = null,
    @SerializedName("metadata")
    @Expose
    var metadata: MetadataRequest? = null,
    @SerializedName("fields")
    @Expose
    var fields: List<Field>? = null,
    @SerializedName("documents")
    @Expose
    var documents: List<Document>? = null,
    @SerializedName("faces")
    @Expose
    var faces: List<Face>? = null,
    @SerializedName("signature")
    @Expose
    var signature: Signature? = null,
    @SerializedName("cameraInfo")
    @Expose
    var cameraInfo: CameraInfo? = null,
    @SerializedName("frames")
    @Expose
    var frames: List<Frame>? = null
)
