package com.sdk.obvizo.helpers

import androidx.core.util.PatternsCompat

/**
 * Whether a text has the form of an email address.
 */
object EmailValidator {
    fun isValidEmail(email: String): Boolean = PatternsCompat.EMAIL_ADDRESS.matcher(email).matches()
}
