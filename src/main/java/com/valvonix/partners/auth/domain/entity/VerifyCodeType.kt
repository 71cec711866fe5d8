/*
 * Enumerates the two verification code kinds a caller can choose between.
 */
package com.valvonix.partners.auth.domain.entity

enum class VerifyCodeType {
    TWO_FA_OTP,

    TWO_FA_TOTP
}
