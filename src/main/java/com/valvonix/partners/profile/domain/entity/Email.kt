/*
 * Groups an email identity with its order fields and its verification state.
 */
package com.valvonix.partners.profile.domain.entity

data class Email(
    val emailIdentity: String,
    val emailOrder: String,
    val emailOrderUid: String,
    val emailVerifyState: EmailVerifyState
)
