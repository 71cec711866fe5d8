/*
 * Immutable pairing of an Authorization with a SignUpUser, compared by value.
 */
package com.valvonix.partners.auth.domain.entity

data class SignUpDemoAccountData(
    val authorization: Authorization,
    val user: SignUpUser
)
