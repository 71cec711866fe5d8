/*
 * Models one notification as Gson parses it from JSON: type, id and an attributes object with
 * title, body and optional metadata.
 */
package com.valvonix.partners.services.network.response

import com.google.gson.annotations.SerializedName

data class NotificationDataResponse(
    val type: String,
    val id: String,
    val attributes: Attributes
) {

    data class Attributes(
        val title: String,
        val body: String,
        @SerializedName("read_at")
        val readAt: String?,
        @SerializedName("created_at")
        val createdAt: String?,
        @SerializedName("updated_at")
        val updatedAt: String?,
        @SerializedName("action_url")
        val actionUrl: String?
    )
}
