/*
 * MFA methods; name strings are matched case-insensitively, with OTP_SUPPORT as fallback.
 */
package com.valvonix.partners.mfa.domain.entity

enum class MfaName {
    OTP_WHATSAPP,
    OTP_TELEGRAM,
    OTP_SMS,
    OTP_CALL_VOICE,
    OTP_SUPPORT,
    TOTP
}
