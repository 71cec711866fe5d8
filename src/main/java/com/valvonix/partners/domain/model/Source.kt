/*
 * Pairs a required pointer string with a header string that may be null.
 */
package com.valvonix.partners.domain.model

data class Source(
    val pointer: String,
    val header: String?
)
