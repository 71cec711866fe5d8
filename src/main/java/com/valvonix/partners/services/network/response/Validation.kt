/*
 * Holds a single integer length, with no serialized-name annotation on the field.
 */
package com.valvonix.partners.services.network.response

data class Validation(
    val length: Int
)
