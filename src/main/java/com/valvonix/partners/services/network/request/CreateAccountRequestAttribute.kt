/*
 * Gson request body that registers a user, bundling an optional Account, UTM data, promo code and
 * device details.
 */
package com.valvonix.partners.services.network.request

import com.google.gson.annotations.SerializedName

/**
 * clientIp is sent as registration_ip; utm and promoCode are nullable but have no defaults, so
 * callers must pass them.
 */
data class CreateAccountRequestAttribute(
    val user: User,
    val account: Account? = null,
    val utm: UtmParams?,
    @SerializedName("promo_code")
    val promoCode: String?,
    @SerializedName("registration_ip")
    val clientIp: String? = null,
    @SerializedName("appsflyer_id")
    val appsflyerId: String,
    @SerializedName("device_id")
    val deviceId: String? = null,
    @SerializedName("device_type")
    val deviceType: String = "android"
)
