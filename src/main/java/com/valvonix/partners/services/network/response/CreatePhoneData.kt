/*
 * Pairs an id string with its CreatePhoneAttribute, which holds the number.
 */
package com.valvonix.partners.services.network.response

data class CreatePhoneData(
    val id: String,
    val attributes: CreatePhoneAttribute
)
