/*
 * Carries a phone's uid and number, either of which may be null.
 */
package com.valvonix.partners.services.network.response

data class PhoneIdentity(
    val uid: String?,
    val number: String?
)
