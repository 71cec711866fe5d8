/*
 * Holds one field as Gson maps it from JSON: a type string, its content and a Mask, all nullable.
 */
package com.sdk.obvizo.model.entity.documents

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Field(
    @SerializedName("fieldType")
    @Expose
    var fieldType : String?,

    @SerializedName("content")
    @Expose
    var content : String?,

    @SerializedName("mask")
    @Expose
    var mask : Mask?
)
