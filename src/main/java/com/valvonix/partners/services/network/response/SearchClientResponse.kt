/*
 * Gson model for a client search reply, nested as data then attributes, where wallet id,
 * registration date and email may each be null.
 */
package com.valvonix.partners.services.network.response

import com.google.gson.annotations.SerializedName

data class SearchClientResponse(
    val data: Data,
) {
    data class Data(
        val attributes: Attributes,
    ) {
        data class Attributes(
            @SerializedName("wallet_id") val walletId: String?,
            @SerializedName("registration_date") val registrationDate: String?,
            val email: String?,
        )
    }
}
