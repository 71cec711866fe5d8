/*
 * Groups a MetaData record for front and back; either may be null.
 */
package com.sdk.obvizo.model.entity.documents

import com.google.gson.annotations.SerializedName

class ImagesMataData(
    @SerializedName("front")
    var front: MetaData?,
    @SerializedName("back")
    var back: MetaData?
)
