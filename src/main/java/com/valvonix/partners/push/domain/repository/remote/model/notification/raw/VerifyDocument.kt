/*
 * Gson model pairing a verification tag with the id string, stored as uuid.
 */
package com.valvonix.partners.push.domain.repository.remote.model.notification.raw

import com.google.gson.annotations.SerializedName

data class VerifyDocument(

    @SerializedName("tag")
    val tag: Tag?,

    @SerializedName("id")
    val uuid: String?

) {
    /**
     * value repeats each JSON name for code that needs the raw string.
     */
    enum class Tag(val value: String) {
        @SerializedName("phone")
        PHONE("phone"),

        @SerializedName("email")
        EMAIL("email"),

        /**
         * Separate from the top-level Tag.DOCUMENT, though both read "document".
         */
        @SerializedName("document")
        DOCUMENT("document"),

        @SerializedName("payment_system")
        PAYMENT_SYSTEM("payment_system")

    }
}
