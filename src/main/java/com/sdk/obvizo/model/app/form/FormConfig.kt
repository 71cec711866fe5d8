/*
 * Holds form settings as a Parcelable: a flag for showing consent on the form, and field lists
 * keyed by section name.
 */
package com.sdk.obvizo.model.app.form

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import com.sdk.getidlib.model.app.form.FormField
import com.sdk.getidlib.model.app.form.FormValueType

/**
 * By default there is one "Form" section with five fields, and the Sex field is built without a
 * category argument.
 */
@Parcelize
internal data class FormConfig(
    var isNeedToShowConsentOnForm: Boolean = false,
    var formFields: Map<String, ArrayList<FormField>> = hashMapOf(
        "Form" to arrayListOf(
            FormField("First name", FormValueType.TEXT, CategoryType.FIRST_NAME),
            FormField("Last name", FormValueType.TEXT, CategoryType.LAST_NAME),
            FormField("Email", FormValueType.TEXT, CategoryType.EMAIL),
            FormField("Date of birth", FormValueType.DATE, CategoryType.DATE_OF_BIRTH),
            FormField("Sex", FormValueType.SEX)
        )
    ),
) : Parcelable
