/*
 * Presents one editable section of a data form, selected by a title that must be set through
 * setFormTitle before onStart runs. The form repository holds values in canonical form (country
 * keys, "male"/"female"), which are translated to the user's language only for display. Edits
 * coming back from the view are translated back before they are saved. After each load or edit the
 * field validation is re-run and combined with the consent checkbox to enable or disable the
 * Accept button. On Accept, RTL dates are normalised before control passes to the base presenter.
 */
package com.sdk.getidlib.presentation.features.form

import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.Localization.Companion.translation
import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.obvizo.app.common.objects.TranslationKey
import com.sdk.obvizo.helpers.ValidationHelper
import com.sdk.obvizo.helpers.empty
import com.sdk.obvizo.model.app.form.CategoryType
import com.sdk.getidlib.model.app.form.FormField
import com.sdk.getidlib.model.app.form.FormValueType
import com.sdk.getidlib.model.data.repository.consent.ConsentRepository
import com.sdk.obvizo.model.data.repository.document_type.DocumentTypeRepository
import com.sdk.getidlib.model.data.repository.form.FormRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository
import com.sdk.getidlib.presentation.global.BasePresenterImpl
import com.sdk.getidlib.ui.common.ActionBarMode
import com.sdk.obvizo.utils.FormatUtils
import java.util.Locale

internal class FormFieldsPresenter(
    private val formRepository: FormRepository,
    private val consentRepository: ConsentRepository,
    private val documentTypeRepository: DocumentTypeRepository,
    private val setupRepository: SetupRepository,
) : BasePresenterImpl<FormFieldsContract.View>(), FormFieldsContract.Presenter {

    override lateinit var view: FormFieldsContract.View
    override var flowScreen: String? = Screens.Form.screenKey
    override var formTitleScreen: String? = Screens.Form.formTitle
    override var eventScreenName: String? = "form"

    override val locale: Locale
        get() = Locale(setupRepository.selectedLocale ?: "en")

    override val isConsentHintRequired: Boolean
        get() = documentTypeRepository.getIsConsentHintRequired()

    override val isPrefillRequired: Boolean
        get() = documentTypeRepository.getIsPrefillRequired()

    override val isRTL: Boolean
        get() = documentTypeRepository.getIsRTL()

    /**
     * Key into the repository's map of form sections; being lateinit, any method that reads it
     * before setFormTitle throws UninitializedPropertyAccessException.
     */
    private lateinit var formTitle: String
    /**
     * Cached result of the last validation pass; isAcceptButtonEnabled reads it instead of
     * revalidating, so it has to be refreshed through checkHasItemListEmptyValue after every
     * change to the fields.
     */
    private var hasItemsEmptyValue = false

    override fun onStart() {
        super.onStart()
        view.run {
            changeToolbarMode(ActionBarMode.BACK)
            changeToolbarTitle(translation(TranslationKey.TOOLBAR_HEADER))
            setLogo(setupRepository.customLogo)
        }
        showData()
    }

    override fun changeConsentState() {
        // Flips the stored consent state rather than reading the view's checkbox, so each call
        // toggles it once.
        val isChecked = !consentRepository.checkBoxConsentState
        consentRepository.onUpdateCheckBoxConsentState(isChecked)
        changeAcceptButtonState()
    }

    override fun onClickAgree(setupRepository: SetupRepository?, showSendingData: Boolean) {
        // When the fields or the consent do not allow accepting, the view is asked to show its
        // field validation instead of submitting.
        if (!isAcceptButtonEnabled()) {
            view.doValidation()
        } else {
            // toMutableMap copies only the map; the FormField objects inside are shared with the
            // repository, so the date conversion below changes them in place as well.
            val formFieldsList = formRepository.getFormFields().toMutableMap()

            formFieldsList[formTitle]?.forEach {
                if (it.value.isNotEmpty() && it.valueType == FormValueType.DATE) {
                    if (isRTL) {
                        // A date that the conversion cannot handle is stored as an empty string.
                        it.value = FormatUtils.convertDateFromRTL(it.value) ?: ""
                    }
                }
            }
            // The normalised fields are saved before the base presenter's handling runs.
            formRepository.onUpdateForm(formFieldsList)
            super.onClickAgree(null, showSendingData)
        }
    }

    override fun formFieldsUpdated(formFieldsUi: ArrayList<FormField>) {
        val copy = formRepository.getFormFields().toMutableMap()
        // Only the current section is replaced and other sections in the map are kept; the view's
        // localized values are first turned back into canonical ones, e.g. a translated country
        // name becomes its country key.
        copy[formTitle] = translateItemsFromLocale(formFieldsUi)
        formRepository.onUpdateForm(copy)
        // Validation has to run before the button update, because the update reads the cached
        // flag.
        checkHasItemListEmptyValue()
        changeAcceptButtonState()
    }

    override fun setFormTitle(title: String) {
        this.formTitle = title
    }

    /**
     * Change the state of the "Accept" button based on the results of the [isAcceptButtonEnabled] method
     */
    private fun changeAcceptButtonState() {
        view.changeAcceptButtonState(isAcceptButtonEnabled())
    }

    /**
     * Sets [hasItemsEmptyValue] if any required non-boolean form field is empty or invalid
     */
    private fun checkHasItemListEmptyValue() {
        // Reset first, so a section that no longer has bad fields, or has no fields at all,
        // enables the button. Optional fields are never checked, even if their value is invalid.
        hasItemsEmptyValue = false
        val filteredFormFields =
            formRepository.getFormFields()[formTitle] ?: return
        // Checks the list except BOOLEAN type fields
        for (item in filteredFormFields) {
            // Skip item if it is a boolean field or not required
            if (!item.isRequired || item.valueType == FormValueType.BOOLEAN) continue
            // Empty or invalid value found
            if (validate(item)) {
                hasItemsEmptyValue = true
            }
        }
    }

    /**
     * Checks consent state and form fields state to enable or disable "Accept" button.
     * If consent and fields values are okay => "Accept" button is enabled
     * @return `true` if consent is agreed and all fields are filled in
     * otherwise `false`
     */
    private fun isAcceptButtonEnabled(): Boolean {
        if (hasItemsEmptyValue) return false
        // Consent only matters when the form is set to show it; otherwise a fully valid form is
        // enough.
        return if (consentRepository.isNeedToShowConsentOnForm) {
            consentRepository.checkBoxConsentState
        } else
            true
    }

    /**
     * Preloads the sex list into the drop-down if a [FormValueType.SEX] field exists
     * Preloads the country list into the drop-down if a [FormValueType.COUNTRY] field exists
     */
    private fun setupDropDowns(): ArrayList<FormField>? {
        val formFieldsList =
            formRepository.getFormFields()[formTitle]
        // Add a list of all sex values if SEX item type exists
        formFieldsList?.find {
            it.valueType == FormValueType.SEX
        }?.run { view.preLoadSexListToDropDown(getSexList()) }
        formFieldsList?.find {
            it.valueType == FormValueType.COUNTRY
        }?.run { view.preLoadCountriesToDropDown(Localization.countries.values.sortedBy { value -> value.lowercase() }.toList()) }
        return formFieldsList
    }

    /**
     * Load data from repository and show this data on the screen
     */
    private fun showData() {
        // A missing section shows an empty form rather than failing.
        val currentFormFields = formRepository.getFormFields()[formTitle] ?: ArrayList()
        // Stored canonical values become display text first, e.g. a stored "MALE" or "male" is
        // shown as the translated male label.
        val formFields = translateItemsToLocale(currentFormFields)
        view.showFields(formFields)
        setupDropDowns()
        checkHasItemListEmptyValue()
        changeAcceptButtonState()
    }

    /**
     * Get {ArrayList} of sex related field items
     */
    private fun getSexList(): ArrayList<String> = arrayListOf(
        translation(TranslationKey.PROFILEDATA_SEX_MALE),
        translation(TranslationKey.PROFILEDATA_SEX_FEMALE),
    )

    private fun translateItemsFromLocale(formFields: ArrayList<FormField>): ArrayList<FormField> {
        // Each field is copied so the list passed in from the view is left untouched; only the
        // copies receive canonical values.
        val copy = formFields.map { it.copy() }
        copy.forEach {
            it.value = when (it.valueType) {
                // A country name that is not recognised becomes an empty string.
                FormValueType.COUNTRY -> Localization.keyFromCountry(it.value) ?: ""
                // Matching ignores case: if the translated male label is "Male", an input of
                // "MALE" is stored as "male"; any other text becomes empty.
                FormValueType.SEX -> when (it.value.lowercase()) {
                    translation(TranslationKey.PROFILEDATA_SEX_MALE).lowercase() -> "male"
                    translation(TranslationKey.PROFILEDATA_SEX_FEMALE).lowercase() -> "female"
                    else -> String.empty
                }
                else -> it.value
            }
        }
        return ArrayList(copy)
    }

    private fun translateItemsToLocale(formFields: ArrayList<FormField>): ArrayList<FormField> {
        val copy = formFields.map { it.copy() }
        copy.forEach {
            it.value = when (it.valueType) {
                FormValueType.COUNTRY -> {
                    // The stored country key is lowercased before lookup, and an unknown key is
                    // displayed as an empty string.
                    Localization.translatedCountry(it.value.lowercase()) ?: ""
                }
                FormValueType.SEX -> when (it.value.lowercase()) {
                    "male" -> translation(TranslationKey.PROFILEDATA_SEX_MALE)
                    "female" -> translation(TranslationKey.PROFILEDATA_SEX_FEMALE)
                    else -> String.empty
                }
                else -> it.value
            }
        }
        return ArrayList(copy)
    }

    /**
     * Validation of individual form fields
     * @return `true` if the field is empty or its value is invalid
     */
    private fun validate(it: FormField): Boolean {
        // Returns true for an invalid value; an empty value counts as invalid whatever the
        // category.
        if (it.value.isEmpty()) return true
        return when (it.category) {
            CategoryType.FIRST_NAME,
            CategoryType.LAST_NAME ->
                when {
                    // Names must pass both the general name check and the mask check, which
                    // receives the mask's regexp, or null when the field has no mask.
                    !ValidationHelper.isValidName(it.value) || !ValidationHelper.isValidValueWithMask(
                        it.value,
                        it.mask?.regexp
                    ) -> {
                        true
                    }
                    else -> false
                }
            CategoryType.CITY_OF_RESIDENCE ->
                when {
                    !ValidationHelper.isValidName(it.value) -> true
                    else -> false
                }
            CategoryType.DOCUMENT_NUMBER,
            CategoryType.PERSONAL_NUMBER ->
                when {
                    !ValidationHelper.isValidNumber(it.value) -> true
                    else -> false
                }
            CategoryType.PHONE_NUMBER ->
                when {
                    !ValidationHelper.isValidPhoneNumber(it.value) -> true
                    else -> false
                }
            CategoryType.EMAIL ->
                when {
                    !ValidationHelper.isValidEmail(it.value) -> true
                    else -> false
                }
            // These categories accept any non-empty value; only emptiness is checked for them.
            CategoryType.SEX,
            CategoryType.DATE_OF_BIRTH,
            CategoryType.DATE_OF_EXPIRY,
            CategoryType.DATE_OF_ISSUE,
            CategoryType.ADDRESS,
            CategoryType.NATIONALITY,
            CategoryType.BIRTH_PLACE,
            CategoryType.COUNTRY_OF_RESIDENCE,
            CategoryType.CUSTOM -> false
        }
    }

}
