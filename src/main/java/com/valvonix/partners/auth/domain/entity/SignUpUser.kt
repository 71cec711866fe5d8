/*
 * Sign-up user record in which uid may be null but userName may not.
 */
package com.valvonix.partners.auth.domain.entity

data class SignUpUser(
    val userName: String,
    val uid: String?
)
