/*
 * Top-level front page response pairing category sections with article lists; either part may be
 * null.
 */
package com.valvonix.partners.front_page.repository.model.response

import com.google.gson.annotations.SerializedName

data class FrontPageResp(
    @SerializedName("categories")
    val categories: CategoriesResp?,
    @SerializedName("data")
    val data: DataResp?
)
