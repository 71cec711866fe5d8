/*
 * Lists two-factor methods, each with its string value; TOTP, as "totp", is the only one.
 */
package com.valvonix.partners.domain.model

enum class TwoFactor(val value: String) {
    TOTP("totp")
}
