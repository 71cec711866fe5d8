/*
 * Collects six metadata entries, each a MataDataValue under its JSON key, such as make, model or
 * orientation.
 */
package com.sdk.obvizo.model.entity.documents

import com.google.gson.annotations.SerializedName

/**
 * All properties are val, so a decoded MetaData stays fixed; copy() gives a changed one.
 */
data class MetaData (
    @SerializedName("make")
    val make: MataDataValue?,
    @SerializedName("model")
    val model: MataDataValue?,
    @SerializedName("software")
    val software: MataDataValue?,
    @SerializedName("dateTimeOriginal")
    val dateTimeOriginal: MataDataValue?,
    @SerializedName("dateTime")
    val dateTime: MataDataValue?,
    @SerializedName("orientation")
    val orientation: MataDataValue?
)
