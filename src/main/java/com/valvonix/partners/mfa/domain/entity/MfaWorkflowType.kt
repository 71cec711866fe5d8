/*
 * Three workflow kinds, covering TOTP creation, TOTP authentication and phone verification.
 */
package com.valvonix.partners.mfa.domain.entity

enum class MfaWorkflowType {
    CREATE_TOTP,
    VERIFY_PHONE,
    AUTH_TOTP
}
