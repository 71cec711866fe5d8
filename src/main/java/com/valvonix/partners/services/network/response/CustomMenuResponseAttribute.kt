/*
 * Holds the display fields of one menu entry, with @SerializedName mapping snake_case JSON keys
 * such as url_android and is_new onto camelCase properties.
 */
package com.valvonix.partners.services.network.response

import com.google.gson.annotations.SerializedName

data class CustomMenuResponseAttribute(
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("url_ios")
    val urlIos: String,
    @SerializedName("url_android")
    val urlAndroid: String,
    @SerializedName("is_new")
    val isNew: Boolean,
    @SerializedName("icon_url")
    val iconUrl: String
)
