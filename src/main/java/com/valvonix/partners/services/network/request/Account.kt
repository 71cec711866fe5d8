/*
 * Gson request body for a trading account; group name and balance default to null.
 */
package com.valvonix.partners.services.network.request

import com.google.gson.annotations.SerializedName

data class Account(
    val platform: TradingPlatform,
    @SerializedName("group_name")
    val groupName: String? = null,
    val balance: Int? = null,
)
