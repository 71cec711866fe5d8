/*
 * Models a socket response as a list of items with nullable types.
 */
package com.valvonix.partners.rts.domain.entity

data class UserdatorSocketResponse(
    val data: List<Item>,
) {

    data class Item(
        val type: String?
    )

}
