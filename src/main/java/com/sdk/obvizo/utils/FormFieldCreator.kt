/*
 * Turns configuration field entries into form fields for a profile form: each entry gets a
 * localized title, a value type and a category chosen from its field type string. The list
 * builders run that conversion on every entry. The validating builder also checks each value with
 * the rule for its value type and drops fields that fail. Nothing is stored between calls, so the
 * methods can be called in any order.
 */
package com.sdk.obvizo.utils

import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.obvizo.app.common.objects.TranslationKey
import com.sdk.obvizo.helpers.empty
import com.sdk.obvizo.model.app.form.CategoryType
import com.sdk.getidlib.model.app.form.FormField
import com.sdk.getidlib.model.app.form.FormValueType
import com.sdk.getidlib.model.entity.configuration.Fields
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

object FormFieldCreator {

    fun createFormField(field: Fields): FormField {
        // A null content becomes an empty string so the validators always get a non-null value; an
        // empty text value then fails validateText.
        val value = field.content ?: String.empty
        // Starts as TEXT; only the sex, date, country and boolean cases below change the value
        // type, so name, number, address, phone and email fields stay TEXT.
        val formField = FormField(
            valueType = FormValueType.TEXT,
            fieldType = field.fieldType,
            value = value,
            isRequired = field.required,
            displayHint = field.displayHint,
            hint = field.hint
        )

        // Matching ignores case because the type is lowercased, so "Date-Of-Birth" takes the date
        // branch; some types accept both the hyphen and space spellings, and the stored fieldType
        // keeps its original case.
        when (field.fieldType.lowercase()) {
            "gender",
            "sex" -> {
                formField.title = Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_SEX)
                formField.valueType = FormValueType.SEX
                formField.category = CategoryType.SEX
            }

            "first-name",
            "first name" -> {
                formField.title = Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_FIRSTNAME)
                formField.category = CategoryType.FIRST_NAME
            }

            "last-name",
            "last name" -> {
                formField.title = Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_LASTNAME)
                formField.category = CategoryType.LAST_NAME
            }

            "date of birth",
            "date-of-birth" -> {
                formField.title = Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_DATEOFBIRTH)
                formField.valueType = FormValueType.DATE
                formField.category = CategoryType.DATE_OF_BIRTH
            }

            "nationality" -> {
                formField.title = Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_NATIONALITY)
                formField.valueType = FormValueType.COUNTRY
                formField.category = CategoryType.NATIONALITY
            }

            "personal-number" -> {
                formField.title = Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_PERSONALNUMBER)
                formField.category = CategoryType.PERSONAL_NUMBER
            }

            "date-of-issue" -> {
                formField.title = Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_DATEOFISSUE)
                formField.valueType = FormValueType.DATE
                formField.category = CategoryType.DATE_OF_ISSUE
            }

            "date-of-expiry" -> {
                formField.title = Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_DATEOFEXPIRY)
                formField.valueType = FormValueType.DATE
                formField.category = CategoryType.DATE_OF_EXPIRY
            }

            "document-number" -> {
                formField.title = Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_DOCUMENTNUMBER)
                formField.category = CategoryType.DOCUMENT_NUMBER
            }

            "city-of-residence" -> {
                formField.title = Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_CITYOFRESIDENCE)
                formField.category = CategoryType.CITY_OF_RESIDENCE
            }

            "country-of-residence" -> {
                formField.title = Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_COUNTRYOFRESIDENCE)
                formField.valueType = FormValueType.COUNTRY
                formField.category = CategoryType.COUNTRY_OF_RESIDENCE
            }

            "address" -> {
                formField.title = Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_ADDRESS)
                formField.category = CategoryType.ADDRESS
            }

            "phone-number" -> {
                formField.title = Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_PHONE)
                formField.category = CategoryType.PHONE_NUMBER
            }

            "email" -> {
                formField.title = Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_EMAIL)
                formField.category = CategoryType.EMAIL
            }

            else -> {
                // Any unrecognized type becomes CUSTOM, with the title taken from label, else
                // category, else the raw field type; only a contentType of exactly "boolean"
                // switches the value type to BOOLEAN.
                if (field.contentType == "boolean") {
                    formField.title = field.label ?: field.category ?: field.fieldType
                    formField.valueType = FormValueType.BOOLEAN
                } else {
                    formField.title = field.label ?: field.category ?: field.fieldType
                }
                formField.category = CategoryType.CUSTOM
            }
        }
        return formField
    }

    fun createFormFieldsList(list: List<Fields>): List<FormField> {
        val formFields = mutableListOf<FormField>()
        // Output keeps the input order and size; duplicate entries produce duplicate fields.
        val createdFields = list.map { val f: Fields = it; createFormField(f) }
        createdFields.forEach { formFields.add(it) }
        return formFields
    }

    /**
     * Fields that fail validation are dropped without any report, and the remaining fields keep
     * their input order.
     */
    fun validAndCreateFormFieldsList(list: List<Fields>): List<FormField> {
        val formFields = mutableListOf<FormField>()
        val createdFields = list.map { val f: Fields = it; createFormField(f) }

        createdFields.forEach { formField: FormField ->
            val isValueValid = when (formField.valueType) {
                FormValueType.TEXT -> validateText(formField.value)
                FormValueType.DATE -> validateDate(formField.value)
                FormValueType.SEX -> validateGender(formField.value)
                FormValueType.COUNTRY -> validateCountry(formField.value)
                else -> true
            }
            if (isValueValid) formFields.add(formField)
        }

        return formFields
    }

    fun validateText(value: String) : Boolean {
        // Accepts 1 to 256 characters inclusive, counted as UTF-16 units.
        return value.isNotEmpty() && value.length <= 256
    }

    fun validateDate(value: String) : Boolean {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // Strict parsing rejects impossible dates such as "2021-02-30", which lenient parsing
        // would roll over into March.
        dateFormat.isLenient = false
        return try {
            dateFormat.parse(value)
            true
        } catch (exc: ParseException) {
            false
        }
    }

    fun validateGender(value: String): Boolean {
        // Comparison is exact and case-sensitive, so "Male" or "M" fail.
        return value == "female" || value == "male"
    }

    fun validateCountry(value: String): Boolean {
        // Requires exactly three uppercase letters: "DEU" passes, while "deu", "DE" and "D3U"
        // fail, because digits are not uppercase.
        return value.length == 3 && value.toCharArray().filter { it.isUpperCase() }.size == value.length
    }

}
