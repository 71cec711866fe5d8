/*
 * Alternative MFA method and the URL used to reach it.
 */
package com.valvonix.partners.mfa.domain.entity

data class Fallback(
    val type: MfaName,
    val url: String
)
