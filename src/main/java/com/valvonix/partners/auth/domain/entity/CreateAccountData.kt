/*
 * Bundles a User and Authorization with an optional uri and login.
 */
package com.valvonix.partners.auth.domain.entity

data class CreateAccountData(
    val user: User,
    val authorization: Authorization,
    val uri: String?,
    val login: Long
)
