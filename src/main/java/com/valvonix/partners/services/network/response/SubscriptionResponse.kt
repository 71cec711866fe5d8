/*
 * Models a subscription reply as data that wraps a type, an id and attributes whose snake_case
 * keys are renamed.
 */
package com.valvonix.partners.services.network.response

import com.google.gson.annotations.SerializedName

data class SubscriptionResponse(
    val data: SubscriptionRequestData
) {
    /**
     * When Kotlin code builds this object, type defaults to "subscriptions"; Gson fills the fields
     * from JSON instead.
     */
    data class SubscriptionRequestData(
        val type: String = "subscriptions",
        val id: String,
        val attributes: SubscriptionRequestAttributes,
    )

    data class SubscriptionRequestAttributes(
        @SerializedName("device_id") val deviceId: String,
        @SerializedName("user_uid") val userUid: String,
        val endpoint: String,
        val lang: String,
        val timezone: String
    )
}
