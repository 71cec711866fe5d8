package com.sdk.getidlib.model.app.form

/**
 * How a form field is entered: free text, a date, a choice of sex or country, a file or a
 * yes/no mark.
 */
enum class FormValueType {
    TEXT,
    DATE,
    SEX,
    COUNTRY,
    FILE,
    BOOLEAN
}
