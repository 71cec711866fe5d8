/*
 * Top-level wallet response; data stays null when the JSON lacks that key.
 */
package com.valvonix.partners.services.network.response

import com.google.gson.annotations.SerializedName

data class AccountWalletResponse(
    @SerializedName("data")
    val data: List<AccountWalletData>? = null
)
