/*
 * Pairs one log text with its severity; both fields are required and non-null.
 */
package com.sdk.getidlib.internal

internal data class LogMessage(val level: LogLevel, val message: String)
