/*
 * Holds a non-null required flag paired with a non-null URL string.
 */
package com.valvonix.partners.domain.user.entity

data class AdditionalVerification(
    val required: Boolean,
    val url: String,
)
