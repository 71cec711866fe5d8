/*
 * Describes one document in Gson form: its issuing country and type as strings, plus image ids,
 * image metadata and a FromGallery value, all typed from the documents package.
 */
package com.sdk.obvizo.model.entity.ea

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.sdk.obvizo.model.entity.documents.FileIds
import com.sdk.obvizo.model.entity.documents.FromGallery
import com.sdk.obvizo.model.entity.documents.ImagesMataData

/**
 * The imagesMetaData property is read and written under the JSON key exif, not under its own name.
 */
data class Document(
    @SerializedName("issuingCountry")
    @Expose
    var issuingCountry: String? = null,
    @SerializedName("documentType")
    @Expose
    var documentType: String? = null,
    @SerializedName("images")
    @Expose
    var images: FileIds? = null,
    @SerializedName("exif")
    @Expose
    var imagesMetaData: ImagesMataData? = null,
    @SerializedName("fromGallery")
    @Expose
    var fromGallery: FromGallery? = null
)
