/*
 * Pairs an item's id and type with its attributes carrying the flow.
 */
package com.valvonix.partners.domain.getid.entity

data class GetIdData(
    val id: String,
    val type: String,
    val attributes: GetIdAttributes
)
