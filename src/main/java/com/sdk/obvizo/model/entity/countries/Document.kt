/*
 * Parcelable document entry; title and name default to String.empty and isActive to false.
 */
package com.sdk.obvizo.model.entity.countries

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.sdk.obvizo.helpers.empty
import kotlinx.parcelize.Parcelize

@Parcelize
data class Document(
    var title: String = String.empty,
    var isActive: Boolean = false,
    @SerializedName("name")
    @Expose
    var name: String = String.empty
) : Parcelable
