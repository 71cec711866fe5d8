/*
 * Pairs a FieldType with whether filling it is required.
 */
package com.sdk.obvizo.internal

public data class FieldToFill(
    val fieldType: FieldType,
    val required: Boolean,
)
