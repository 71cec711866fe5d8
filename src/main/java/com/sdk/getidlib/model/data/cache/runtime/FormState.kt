/*
 * Holds the runtime form layout as a map from form key to an ordered field list, plus a list of
 * profile data entries. clean() fills the map with one preset form whose labels come from the
 * context's string resources, and getFormById reads that map, so clean() must run before any
 * lookup.
 */
package com.sdk.getidlib.model.data.cache.runtime

import android.content.Context
import com.sdk.getidlib.R
import com.sdk.obvizo.model.app.form.CategoryType
import com.sdk.getidlib.model.app.form.FormField
import com.sdk.getidlib.model.app.form.FormValueType
import com.sdk.getidlib.model.entity.configuration.Fields

class FormState(private val context: Context) {

    var formFields = HashMap<String, ArrayList<FormField>>()
    var profileDataList = ArrayList<Fields>()

    /**
     * The order of these adds sets the field order in the form, and the sex field is built without
     * a category argument.
     */
    private fun preConfigFields(): ArrayList<FormField> = ArrayList<FormField>().apply {
        add(FormField(context.getString(R.string.first_name), FormValueType.TEXT, CategoryType.FIRST_NAME))
        add(FormField(context.getString(R.string.last_name), FormValueType.TEXT, CategoryType.LAST_NAME))
        add(FormField(context.getString(R.string.email), FormValueType.TEXT, CategoryType.EMAIL))
        add(FormField(context.getString(R.string.date_of_birth), FormValueType.DATE, CategoryType.DATE_OF_BIRTH))
        add(FormField(context.getString(R.string.sex), FormValueType.SEX))
    }

    private fun preConfigMapsFields(): HashMap<String, ArrayList<FormField>> = HashMap<String, ArrayList<FormField>>().apply {
        put("Form", preConfigFields())
    }

    fun clean() {
        formFields = preConfigMapsFields()
    }

    fun getFormById(formId: String, fieldId: String): FormField? {
        // The !! throws when formId has no entry in the map; otherwise the scan returns the first
        // field whose id matches, or null when none does.
        formFields[formId]!!.forEach { formField ->
            if (formField.id == fieldId) {
                return formField
            }
        }
        return null
    }

}
