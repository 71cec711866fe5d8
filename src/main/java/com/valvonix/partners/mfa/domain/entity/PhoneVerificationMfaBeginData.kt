/*
 * Carries just the verification URL as a flat, single-field value.
 */
package com.valvonix.partners.mfa.domain.entity

data class PhoneVerificationMfaBeginData(
    val verificationUrl: String
)
