/*
 * Holds a list of partner change records, each with a type, a string id, an attribute block and a
 * self link.
 */
package com.valvonix.partners.services.network.response

data class PartnerChangesResponse(
    val data: List<Data>
) {
    data class Data(
        val type: String,
        val id: String,
        val attributes: Attributes,
        val links: Link
    ) {
        /**
         * Attributes carry a numeric id apart from the outer string id.
         */
        data class Attributes(
            val id: Int,
            val status: String,
            val code: String,
            val timestamp: Long,
            val comment: String?
        )

        data class Link(
            val self: String
        )
    }
}
