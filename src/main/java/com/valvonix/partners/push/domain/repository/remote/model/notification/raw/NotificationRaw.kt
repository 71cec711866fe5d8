/*
 * Top-level Gson model of one notification; every field is nullable, so a missing key arrives as
 * null.
 */
package com.valvonix.partners.push.domain.repository.remote.model.notification.raw

import com.google.gson.annotations.SerializedName

/**
 * payload stays a String here, and the icon and image keys are renamed largeIconUrl and
 * bigPictureUrl.
 */
data class NotificationRaw(

    @SerializedName("title")
    val title: String?,

    @SerializedName("body")
    val body: String?,

    @SerializedName("tag")
    val tag: Tag?,

    @SerializedName("action_url")
    val actionUrl: String?,

    @SerializedName("payload")
    val payloadRaw: String?,

    @SerializedName("icon")
    val largeIconUrl: String?,

    @SerializedName("image")
    val bigPictureUrl: String?

)
