/*
 * Phone identity record holding a nullable uid and a nullable number.
 */
package com.valvonix.partners.domain.user.entity

data class PhoneIdentityModel(
    val uid: String?,
    val number: String?,
)
