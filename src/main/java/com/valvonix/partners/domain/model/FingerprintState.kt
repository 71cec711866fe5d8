/*
 * Enumerates four fingerprint availability states, from NOT_SUPPORTED to READY.
 */
package com.valvonix.partners.domain.model

enum class FingerprintState {
    NOT_SUPPORTED, NOT_BLOCKED, NO_FINGERPRINTS, READY
}
