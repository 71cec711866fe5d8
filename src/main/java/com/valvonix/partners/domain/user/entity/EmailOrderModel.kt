/*
 * Email order record whose uid and email are both nullable.
 */
package com.valvonix.partners.domain.user.entity

data class EmailOrderModel(
    val uid: String?,
    val email: String?,
)
