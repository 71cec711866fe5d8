/*
 * Contract for error types that expose a readable message string.
 */
package com.valvonix.partners.domain.model

interface ErrorBase {

    val message : String
}
