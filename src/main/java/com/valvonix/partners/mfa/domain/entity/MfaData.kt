/*
 * Mapped MFA pipeline, plus a credentials URL that defaults to empty.
 */
package com.valvonix.partners.mfa.domain.entity

data class MfaData(
    val pipeline: MfaPipeline,
    val credentialsUrl: String = ""
)
