/*
 * Gson response model for a tab, carrying its numeric id and an optional name.
 */
package com.valvonix.domain.front_page.repository.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TabResp(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String?,
): Serializable
