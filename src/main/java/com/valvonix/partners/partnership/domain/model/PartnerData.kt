/*
 * Models one partner record as a typed resource: a type and id, an attributes block carrying
 * status, code and timing, and a self link.
 */
package com.valvonix.partners.partnership.domain.model

data class PartnerData(
    val type: String,
    val id: String,
    val attributes: Attributes,
    val links: Link,
) {
    data class Attributes(
        val id: Int,
        val status: PartnerStatus,
        val code: String,
        val date: String,
        val timestamp: Long,
        val comment: String?,
    )

    data class Link(
        val self: String,
    )
}
