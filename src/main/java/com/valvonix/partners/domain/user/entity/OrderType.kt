/*
 * Maps each order type to a fixed lowercase string held in value.
 */
package com.valvonix.partners.domain.user.entity

enum class OrderType(val value: String) {
    EMAIL("email_orders"),
    PHONE("phone_orders"),
    DOCUMENT("document_orders")
}
