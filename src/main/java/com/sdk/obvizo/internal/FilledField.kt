/*
 * Pairs a field kind with the text content entered for it.
 */
package com.sdk.obvizo.internal

data class FilledField(val fieldType: FieldType, val content: String)
