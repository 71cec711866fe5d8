/*
 * Holds one metadata entry as a value string plus its description, both nullable.
 */
package com.sdk.obvizo.model.entity.documents

import com.google.gson.annotations.SerializedName

data class MataDataValue(
    @SerializedName("value")
    val value: String?,
    @SerializedName("description")
    val description: String?
)
