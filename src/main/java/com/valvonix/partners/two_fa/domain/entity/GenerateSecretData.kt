/*
 * Carries a generated secret with its signature, URI, QR and timestamp, all nullable.
 */
package com.valvonix.partners.two_fa.domain.entity

data class GenerateSecretData(
    val secret: String?,
    val signature: String?,
    val uri: String?,
    val qr: String?,
    val generatedAt: String?,
)
