/*
 * Names the kinds of personal data a form field can hold, with CUSTOM for anything else, and can
 * be written to a Parcel.
 */
package com.sdk.obvizo.model.app.form

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
enum class CategoryType: Parcelable {
    FIRST_NAME,
    LAST_NAME,
    EMAIL,
    ADDRESS,
    BIRTH_PLACE,
    NATIONALITY,
    PERSONAL_NUMBER,
    PHONE_NUMBER,
    CITY_OF_RESIDENCE,
    COUNTRY_OF_RESIDENCE,
    DOCUMENT_NUMBER,
    SEX,
    DATE_OF_BIRTH,
    DATE_OF_ISSUE,
    DATE_OF_EXPIRY,
    CUSTOM
}
