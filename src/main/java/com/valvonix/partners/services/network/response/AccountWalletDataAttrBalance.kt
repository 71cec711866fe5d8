/*
 * Wallet balance as an amount and currency; since both have defaults, missing JSON fields leave
 * 0.0 and null.
 */
package com.valvonix.partners.services.network.response

import com.google.gson.annotations.SerializedName

data class AccountWalletDataAttrBalance(
    @SerializedName("amount")
    val amount: Double = 0.0,

    @SerializedName("currency")
    val currency: String? = null
)
