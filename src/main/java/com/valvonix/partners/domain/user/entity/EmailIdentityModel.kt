/*
 * Email identity record where both the uid and the address may be null.
 */
package com.valvonix.partners.domain.user.entity

data class EmailIdentityModel(
    val uid: String?,
    val email: String?,
)
