/*
 * Checks, masks and classifies phone numbers using libphonenumber. All methods share one lazily
 * created PhoneNumberUtil, so nothing needs setting up and the methods can be called in any order.
 * Validation and mask building take an ISO region code and treat ID and MY specially.
 * getCountryCodeISOByPhone works in the other direction and finds the region from an international
 * number.
 */
package com.valvonix.partners.common.phonecard.domain.interactor

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import timber.log.Timber

class PhoneInteractor {

    /**
     * Created on first access, then reused through the getter below.
     */
    private val phoneNumberUtilLazy by lazy {
        PhoneNumberUtil.getInstance()
    }
    private val phoneNumberUtil: PhoneNumberUtil
        get() {
            return phoneNumberUtilLazy
        }

    internal val phoneMaskNumber = '0'

    /**
     * The number must still parse for its region. After that, ID accepts 8 to 14 characters and MY
     * accepts 10 to 12, counted on the raw string including any symbols.
     */
    internal fun checkValidPhoneNumber(phoneNumber: String, countryCodeISO: String): Boolean {
        try {
            val phoneUtil: Phonenumber.PhoneNumber = phoneNumberUtil.parse(phoneNumber, countryCodeISO)
            // Indonesian and Malaysian numbers are checked by their length only
            if (countryCodeISO == "ID") {
                return phoneNumber.length >= 8 && phoneNumber.length < 15
            } else if (countryCodeISO == "MY") {
                return phoneNumber.length >= 10 && phoneNumber.length < 13
            }
            return phoneNumberUtil.isValidNumber(phoneUtil)
        } catch (e: NumberParseException) {
            Timber.e("Error parse phone number: ${e.message}")
        }
        return false
    }

    /**
     * A region with no mobile example falls back to the US one. After the first space, each digit
     * becomes the mask digit, so "+60 11 234 56789" gives "00 000 00000" with non-breaking spaces.
     */
    internal fun getPhoneMask(countryCodeISO: String): String {
        var example: Phonenumber.PhoneNumber? = phoneNumberUtil.getExampleNumberForType(
                countryCodeISO,
                PhoneNumberUtil.PhoneNumberType.MOBILE
            )
        example?.let {
        } ?: run {
            example = phoneNumberUtil.getExampleNumberForType("US", PhoneNumberUtil.PhoneNumberType.MOBILE)
        }

        val formattedPhone = when (countryCodeISO) {
            "ID" -> {
                "+62 812-3455-67843"
            }
            "MY" -> {
                "+60 11 234 56789"
            }
            else -> {
                phoneNumberUtil.format(example, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
            }
        }

        // Drop the dial code, turn every digit into the mask digit and keep spaces unbreakable
        val mask = formattedPhone
            .substringAfter(" ")
            .replace("\\d".toRegex(), phoneMaskNumber.toString())
            .replace(' ', '\u00A0')
        return mask
    }

    /**
     * Strips whitespace and rejects any character other than a plus sign, digits, hyphens and
     * parentheses. It then prepends "+" so the leading digits are read as a dial code. Every
     * failure returns an empty string.
     */
    fun getCountryCodeISOByPhone(phone: String): String {
        val formatedPhone: String = phone.replace("[\\s\\n\\t]".toRegex(), "").trim()
        if (!formatedPhone.matches("^[+\\d\\-()\\s]+$".toRegex())) {
            Timber.w("Invalid phone format before parsing: '$formatedPhone'")
            return ""
        }

        val phoneNumber: Phonenumber.PhoneNumber = try {
            phoneNumberUtil.parse("+$formatedPhone", null)
        } catch (e: NumberParseException) {
            Timber.e("Failed to parse phone number '$formatedPhone': ${e.message}")
            return ""
        }
        return phoneNumberUtil.getRegionCodeForNumber(phoneNumber) ?: ""
    }

    internal fun mapPhoneTextToPhoneNumber(value: String): String {
        // For example, "+60 (11) 234" becomes "6011234".
        return value.replace("[^0-9]".toRegex(), "")
    }

    internal fun getCountryDialCodeFormatted(dialCode: Int): String {
        return "+$dialCode"
    }
}
