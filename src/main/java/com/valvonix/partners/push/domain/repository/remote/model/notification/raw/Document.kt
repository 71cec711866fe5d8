/*
 * Gson model of a document part of a notification: an optional tag and a message_type of 24_hours
 * or 72_hours.
 */
package com.valvonix.partners.push.domain.repository.remote.model.notification.raw

import com.google.gson.annotations.SerializedName

data class Document(

    @SerializedName("tag")
    val tag: Tag?,

    @SerializedName("message_type")
    val messageType: MessageType?

) {
    enum class Tag(val value: String) {
        @SerializedName("unstarted")
        UNSTARTED("unstarted")
    }

    /**
     * A message_type string other than these two leaves messageType null.
     */
    enum class MessageType(val value: String) {
        @SerializedName("24_hours")
        HOURS_24("24_hours"),

        @SerializedName("72_hours")
        HOURS_72("72_hours")
    }
}
