package com.sdk.getidlib.model.app.form

import com.sdk.obvizo.model.app.form.CategoryType
import com.sdk.obvizo.model.entity.documents.Mask
import java.io.File

/**
 * One field of the form screen: what it asks for, how it is entered and what the user gave.
 */
data class FormField(
    var title: String = "",
    var valueType: FormValueType = FormValueType.TEXT,
    var category: CategoryType? = null,
    var fieldType: String = "",
    var value: String = "",
    var isRequired: Boolean = false,
    var displayHint: Boolean = false,
    var hint: String? = null,
    var mask: Mask? = null,
    var isError: Boolean = false,
    var file: File? = null
)
