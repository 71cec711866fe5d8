/*
 * Pairs a regexp string with a message string, both nullable and read from JSON by Gson.
 */
package com.sdk.obvizo.model.entity.documents

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so a Mask can be passed in a Bundle.
 */
@Parcelize
data class Mask(
    @SerializedName("regexp")
    @Expose
    var regexp : String?,

    @SerializedName("message")
    @Expose
    var message : String?
): Parcelable
