/*
 * Keeps form fields and profile data in a shared FormState and adds no state of its own. Fields
 * are read by id from the "Form" group or as the whole map. One writer refills FormState's
 * existing map, and the other installs the caller's map in its place.
 */
package com.sdk.getidlib.model.data.repository.form

import com.sdk.getidlib.model.app.form.FormField
import com.sdk.getidlib.model.data.cache.runtime.FormState
import com.sdk.getidlib.model.entity.configuration.Fields

class FormRepositoryImpl(
    private val formState: FormState
) : FormRepository {
    override fun createOrUpdateFormField(formField: FormField) {

    }

    override fun getFormById(formId: String): FormField? = formState.getFormById("Form", formId)

    override fun getFormFields(): HashMap<String, ArrayList<FormField>> = formState.formFields

    override fun getProfileData(): ArrayList<Fields> = formState.profileDataList

    /**
     * Clears and refills the map FormState already holds, so anyone holding that map sees the new
     * entries; the lists are stored by reference, not copied.
     */
    override fun addFormFields(formFields: Map<String, kotlin.collections.ArrayList<FormField>>) {
        formState.formFields.clear()
        for ((key, value) in formFields) {
            formState.formFields.put(key, value)
        }
    }

    override fun onUpdateForm(formFields: Map<String, kotlin.collections.ArrayList<FormField>>) {
        formState.apply {
            // The caller's map becomes the state itself through a cast, so the argument must be a
            // HashMap or a ClassCastException is thrown, and later changes to that map show in
            // FormState.
            this.formFields = formFields as HashMap<String, ArrayList<FormField>>
        }
    }

    override fun setProfileData(profileDataList: ArrayList<Fields>) {
        formState.profileDataList = profileDataList
    }
}
