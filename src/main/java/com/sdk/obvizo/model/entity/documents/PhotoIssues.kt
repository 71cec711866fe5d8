/*
 * Holds a list of strings for each side, front and back; either list may be null.
 */
package com.sdk.obvizo.model.entity.documents

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PhotoIssues (
    @SerializedName("front")
    @Expose
    var front : List<String>?,

    @SerializedName("back")
    @Expose
    var back : List<String>?
)
