/*
 * Outer account-creation reply; Gson reads its body from the "data" key.
 */
package com.valvonix.partners.services.network.response

data class CreateAccountResponse(
    val data: CreateAccountResponseData,
)
