/*
 * Wraps the account attributes, which Gson reads from the "attributes" key.
 */
package com.valvonix.partners.services.network.response

data class CreateAccountResponseData(
    val attributes: CreateAccountResponseAttribute
)
