/*
 * Declares the store for dynamic form fields, grouped as lists in a map keyed by string, and for
 * the profile field list. addFormFields and onUpdateForm both replace the fields; in the
 * implementation they differ in whether the existing map is kept or swapped out.
 */
package com.sdk.getidlib.model.data.repository.form

import com.sdk.getidlib.model.app.form.FormField
import com.sdk.getidlib.model.entity.configuration.Fields

interface FormRepository {
    fun createOrUpdateFormField(formField: FormField)
    fun getFormById(formId: String): FormField?
    fun getFormFields(): Map<String, ArrayList<FormField>>
    fun getProfileData(): ArrayList<Fields>?
    fun addFormFields(formFields: Map<String, kotlin.collections.ArrayList<FormField>>)
    fun onUpdateForm(formFields: Map<String, kotlin.collections.ArrayList<FormField>>)
    fun setProfileData(profileDataList: ArrayList<Fields>)
}
