package com.sdk.obvizo.helpers

import com.sdk.obvizo.utils.FormatUtils
import java.util.regex.Pattern

/**
 * Helpers for validating values
 * */
class ValidationHelper {
    companion object {

        /**
         * Get validators for Mask input fields. Any value should match the regular expression [maskRegexp].
         * */
        fun getMaskValidators(maskRegexp: String?, invalidErrorMessage: String): Array<InputValidator> {
            return arrayOf(
                InputValidator(
                    { value -> isValidValueWithMask(value, maskRegexp) },
                    invalidErrorMessage
                )
            )
        }

        /**
         * Get validators for Not Empty input fields. Any value except an empty or blank string is allowed.
         * */
        fun notEmptyValidator(invalidErrorMessage: String): Array<InputValidator> {
            return arrayOf(
                InputValidator(
                    { value -> value.trim().isNotEmpty() },
                    invalidErrorMessage
                )
            )
        }

        /**
         * Get validators for Name input fields.
         * */
        fun getNameFieldValidators(invalidErrorMessage: String): Array<InputValidator> {
            return arrayOf(
                InputValidator(
                    { value -> isValidName(value.trim()) },
                    invalidErrorMessage
                )
            )
        }

        /**
         * Get validators for Email input fields.
         * */
        fun getEmailFieldValidators(invalidErrorMessage: String): Array<InputValidator> {
            return arrayOf(
                InputValidator(
                    { value -> isValidEmail(value) },
                    invalidErrorMessage
                )
            )
        }

        /**
         * Get validators for Phone Number input fields.
         * */
        fun getPhoneNumberFieldValidators(invalidErrorMessage: String): Array<InputValidator> {
            return arrayOf(
                InputValidator(
                    { value -> isValidPhoneNumber(value) },
                    invalidErrorMessage
                )
            )
        }

        /**
         * Get validators for Number input fields. The value should consist of Latin characters, digits or hyphens.
         * */
        fun getNumberFieldValidators(invalidErrorMessage: String): Array<InputValidator> {
            return arrayOf(
                InputValidator(
                    { value -> isValidNumber(value) },
                    invalidErrorMessage
                )
            )
        }

        /**
         * Checks if the [maskRegexp] matches the [value].
         * */
        fun isValidValueWithMask(value: String, maskRegexp: String?): Boolean {
            // A null mask imposes no rule, so any value passes. matches() needs the whole value to
            // fit the pattern, not just part of it. The pattern is compiled again on every call.
            return maskRegexp?.let {
                val validatorFun = { input: String -> Pattern.compile(maskRegexp).matcher(input).matches() }
                validatorFun.invoke(value)
            } ?: true
        }

        /**
         * Checks if the email has correct format
         * */
        fun isValidEmail(email: String): Boolean {
            return EmailValidator.isValidEmail(email)
        }

        /**
         * Checks if the number has correct format (Latin chars, digits or hyphens)
         * */
        fun isValidNumber(name: String): Boolean {
            // The "+" means an empty string fails. Spaces and any other characters also fail.
            val number = Pattern.compile("[a-zA-Z0-9-]+")
            return number.matcher(name).matches()
        }

        /**
         * Checks if the phone number has correct format
         * */
        fun isValidPhoneNumber(phoneNumber: String): Boolean {
            // matches() needs the whole number to fit. For example, "+1 555 1234 5678" passes as 1
            // + 3 + 4 + 4 digits. An optional trailing group of 3 digits is also allowed.
            val phone = Pattern.compile("^\\+?\\(?[0-9]{1,3}\\)? ?-?[0-9]{1,3} ?-?[0-9]{3,5} ?-?[0-9]{4}( ?-?[0-9]{3})?")
            return phone.matcher(phoneNumber).matches()
        }

        /**
         * Checks if the name has correct format
         * */
        fun isValidName(name: String): Boolean {
            return NameValidator.isValidName(name)
        }

        /**
         * Checks if the date has correct format
         * */
        fun isValidDate(value: String?): Boolean {
            // Returns false both for null and when FormatUtils.parse returns null.
            return value?.let { FormatUtils.parse(value) } != null
        }

        /**
         * Checks if the gender has correct format
         * */
        fun isValidSex(value: String?): Boolean {
            // The comparison is exact and case-sensitive, so "Male" fails.
            return value == "male" || value == "female"
        }

        /**
         * Checks if the country has correct format
         * */
        fun isValidCountry(value: String?): Boolean {
            // Only the length is checked, so any three characters pass. Null gives false.
            return value?.length == 3
        }
    }
}
