package com.sdk.getidlib.model.app.form

import android.os.Parcelable
import com.sdk.obvizo.model.app.form.CategoryType
import com.sdk.obvizo.model.entity.documents.Mask
import java.io.File
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * One field of the form screen: what it asks for, how it is entered and what the user gave.
 */
@Parcelize
data class FormField(
    var title: String = "",
    var valueType: FormValueType = FormValueType.TEXT,
    var category: CategoryType = CategoryType.CUSTOM,
    var fieldType: String = "",
    var value: String = "",
    var isRequired: Boolean = false,
    var displayHint: Boolean = false,
    var hint: String? = null,
    var mask: @RawValue Mask? = null,
    var isError: Boolean = false,
    var file: File? = null
) : Parcelable {
    val id: String
        get() = fieldType
}
