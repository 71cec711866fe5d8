/*
 * Gson fills it from configuration JSON, with serialized names equal to the property names.
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * and Gson uses it, so the defaults are in place before the keys present overwrite them. "#1565C0"
 * is the default for the accent, the primary button background, the secondary button text and the
 * active input border, so these match unless the configuration sets them apart.
 */
package com.sdk.obvizo.model.entity.configuration

import com.google.gson.annotations.SerializedName

/**
 * The colours of the flow, as "#RRGGBB" strings under the configuration's names. A key missing
 * from the configuration keeps its default.
 */
data class Theme(
    @SerializedName("primaryBackgroundColor") val primaryBackgroundColor: String = "#FFFFFF",
    @SerializedName("primaryTextColor") val primaryTextColor: String = "#1A1A1A",
    @SerializedName("secondaryTextColor") val secondaryTextColor: String = "#5F6368",
    @SerializedName("accentColor") val accentColor: String = "#1565C0",
    @SerializedName("primaryButtonBackgroundColor") val primaryButtonBackgroundColor: String = "#1565C0",
    @SerializedName("primaryButtonHoverBackgroundColor") val primaryButtonHoverBackgroundColor: String = "#0D47A1",
    @SerializedName("primaryButtonTextColor") val primaryButtonTextColor: String = "#FFFFFF",
    @SerializedName("secondaryButtonBackgroundColor") val secondaryButtonBackgroundColor: String = "#E3F2FD",
    @SerializedName("secondaryButtonHoverBackgroundColor") val secondaryButtonHoverBackgroundColor: String = "#BBDEFB",
    @SerializedName("secondaryButtonTextColor") val secondaryButtonTextColor: String = "#1565C0",
    @SerializedName("inputBackgroundColor") val inputBackgroundColor: String = "#FFFFFF",
    @SerializedName("inputBorderColor") val inputBorderColor: String = "#BDBDBD",
    @SerializedName("inputActiveBorderColor") val inputActiveBorderColor: String = "#1565C0",
    @SerializedName("inputTextColor") val inputTextColor: String = "#1A1A1A",
    @SerializedName("inputPlaceholderColor") val inputPlaceholderColor: String = "#9E9E9E",
    @SerializedName("cameraOverlayBackgroundColor") val cameraOverlayBackgroundColor: String = "#000000",
    @SerializedName("cameraOverlayTextColor") val cameraOverlayTextColor: String = "#FFFFFF",
    @SerializedName("mobileCameraBackgroundColor") val mobileCameraBackgroundColor: String = "#000000",
    @SerializedName("mobileCameraButtonColor") val mobileCameraButtonColor: String = "#FFFFFF",
    @SerializedName("successColor") val successColor: String = "#2E7D32",
    @SerializedName("warningColor") val warningColor: String = "#EF6C00",
    @SerializedName("errorColor") val errorColor: String = "#C62828"
) {
    companion object {
        /**
         * A getter, not a stored value: each read builds a new instance with every default, and
         * these instances are equal because data classes compare by value.
         */
        val default: Theme
            get() = Theme()
    }
}
