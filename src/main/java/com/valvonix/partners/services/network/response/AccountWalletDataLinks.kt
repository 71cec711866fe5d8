/*
 * Links for one wallet entry; self stays null when the JSON omits it.
 */
package com.valvonix.partners.services.network.response

import com.google.gson.annotations.SerializedName

data class AccountWalletDataLinks(
    @SerializedName("self")
    val self: String? = null
)
