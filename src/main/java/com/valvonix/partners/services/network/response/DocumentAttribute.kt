/*
 * Holds one document's attributes as decoded by Gson; snake_case JSON keys map to camelCase
 * properties through @SerializedName, other fields use their own names.
 */
package com.valvonix.partners.services.network.response

import com.google.gson.annotations.SerializedName

data class DocumentAttribute(
    @SerializedName("user_uid") val uid: String,
    @SerializedName("document_number") val documentNumber: String?,
    val status: DocumentConformState,
    val comment: String?,
    val gender: Gender?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("created_at") val createdAt: String?,
)
