/*
 * Holds a nullable uid and number plus isMobile, read from the JSON key is_mobile.
 */
package com.valvonix.partners.services.network.response

import com.google.gson.annotations.SerializedName

data class PhoneOrder(
    val uid: String?,
    val number: String?,
    @SerializedName("is_mobile") val isMobile: Boolean,
)
