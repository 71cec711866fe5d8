/*
 * Holds a single length value, and every Options instance carries one.
 */
package com.valvonix.partners.mfa.domain.entity

data class Validation(val length: Int)
