/*
 * Holds a phone order: a nullable uid and number, plus a mobile flag.
 */
package com.valvonix.partners.domain.user.entity

data class PhoneOrderModel(
    val uid: String?,
    val number: String?,
    val isMobile: Boolean
)
