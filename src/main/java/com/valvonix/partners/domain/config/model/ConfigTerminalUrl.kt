/*
 * Keeps terminal URLs per language code. The id and in entries may be null, and the others are
 * required.
 */
package com.valvonix.partners.domain.config.model

data class ConfigTerminalUrl(
    val en: String,
    val ru: String,
    val id: String?,
    val `in`: String?,
    val fa: String,
    val tr: String
)
