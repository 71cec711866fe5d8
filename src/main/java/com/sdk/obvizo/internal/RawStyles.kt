/*
 * Holds three optional maps of theme values: general, light and dark.
 */
package com.sdk.obvizo.internal

internal data class RawStyles (
    val theme: Map<String, String?>?,
    val lightTheme: Map<String, String?>?,
    val darkTheme: Map<String, String?>?
)
