/*
 * Gson model pairing an optional tag with an account_uid string.
 */
package com.valvonix.partners.push.domain.repository.remote.model.notification.raw

import com.google.gson.annotations.SerializedName

data class Account(

    @SerializedName("tag")
    val tag: Tag?,

    @SerializedName("account_uid")
    val accountUuid: String?

) {
    /**
     * Gson reads each constant by its SerializedName; value only mirrors that string.
     */
    enum class Tag(val value: String) {
        @SerializedName("islamic")
        ISLAMIC("islamic")
    }
}
