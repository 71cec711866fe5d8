/*
 * Phone numbers for identity and order, the order's uid, and verification state.
 */
package com.valvonix.partners.profile.domain.entity

data class Phone(
    val phoneIdentity: String,
    val phoneOrder: String,
    val phoneOrderUid: String,
    val phoneVerifyState: PhoneVerifyState,
)
