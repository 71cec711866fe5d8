/*
 * Pairs a style name with its theme; both nullable, without defaults.
 */
package com.sdk.obvizo.model.entity.configuration

import com.google.gson.annotations.SerializedName

data class Styles(

    @SerializedName("name")
    val name: String?,

    @SerializedName("theme")
    val theme: Theme?
)
