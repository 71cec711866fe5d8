/*
 * Builds a nested request body for registering a device token: the outer object wraps data, which
 * holds the attributes and a fixed type.
 */
package com.valvonix.partners.services.network.request

import com.google.gson.annotations.SerializedName

data class SubscriptionRequest(
        val data: SubscriptionRequestData
) {

    data class  SubscriptionRequestData(
            val attributes: SubscriptionRequestAttributes,
            val type: String = "subscriptions"
    )

    /**
     * Callers must supply only fcmToken, deviceId and locale; platform and timezone use their
     * defaults unless overridden.
     */
    data class SubscriptionRequestAttributes(
            @SerializedName("device_token") val fcmToken: String,
            @SerializedName("device_id") val deviceId: String,
            val platform: String = "GCM",
            val timezone: String = "UTC+03:00",
            val locale: String
    )
}
