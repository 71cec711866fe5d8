/*
 * Checks form input against an email regex, or against a minimum length, an optional predicate and
 * whether an empty value is allowed.
 */
package com.valvonix.partners.common.util

import java.util.regex.Pattern

object ValidUtils {

    private const val REGEX_EMAIL = "^.+@([\\w-]+\\.)+[\\w-]{2,4}\$"

    /**
     * Null or empty input never matches.
     */
    private fun isMatch(regex: String, input: CharSequence?): Boolean =
        input?.isNotEmpty() == true && Pattern.matches(regex, input)


    data class ValidationResult(val valid: Boolean, val errorMsg: String)

    fun checkValue(
        value: String,
        length: Int,
        error: String,
        obligatory: Boolean = true,
        func: ((String) -> Boolean)? = null
    ) = when {
        value.isEmpty() && !obligatory -> ValidationResult(true, "")
        // For example, "ab" with length 3 fails with error; a value that is long enough still
        // fails if func returns false.
        value.length < length || func?.let { !it(value) } == true -> ValidationResult(false, error)
        else -> ValidationResult(true, "")
    }

    fun isEmail(input: CharSequence?): Boolean = isMatch(REGEX_EMAIL, input)
}
