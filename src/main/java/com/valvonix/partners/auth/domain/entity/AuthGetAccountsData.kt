/*
 * Carries nullable first name, last name and emailConfirmed account values.
 */
package com.valvonix.partners.auth.domain.entity

data class AuthGetAccountsData(
    val firstName: String?,
    val lastName: String?,
    val emailConfirmed: String?
)
