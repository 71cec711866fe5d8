/*
 * Enumerates two delivery methods, SMS and PHONE, as enum constants.
 */
package com.valvonix.partners.profile.domain.entity

enum class DeliveryMethod {
    SMS,
    PHONE
}
