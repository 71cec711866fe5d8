/*
 * Pairs a locale string with its label text.
 */
package com.sdk.obvizo.internal

internal data class SupportedLocale(
    val locale: String,
    val label: String
)
