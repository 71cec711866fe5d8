/*
 * One wallet entry from the wallet response; its number and balance sit under attributes, its self
 * link under links.
 */
package com.valvonix.partners.services.network.response

import com.google.gson.annotations.SerializedName

data class AccountWalletData(
    @SerializedName("type")
    val type: String,

    @SerializedName("id")
    val id: String,

    @SerializedName("attributes")
    val attr: AccountWalletDataAttr,

    @SerializedName("links")
    val links: AccountWalletDataLinks
)
