/*
 * Describes one error entry; only detail is required, and the other fields default to null.
 */
package com.valvonix.partners.domain.model

data class Error(
    val status: Int? = null,
    val source: Source? = null,
    val detail: String,
    val code: String? = null,
)
