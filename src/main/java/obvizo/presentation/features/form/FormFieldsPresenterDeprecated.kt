/*
 * Drives a form screen from stored form data. setFormTitle must be called first, because formTitle
 * is a lateinit key used by every lookup. onStart sets the toolbar and logo, then loads that
 * form's fields, fills the sex and country dropdowns, shows the consent checkbox and computes the
 * accept button state. Edits arrive through formFieldsUpdated, which normalizes sex values, stores
 * the list and rechecks the button. On agree, sex values become English words and dates are
 * converted under RTL before the form is stored and the base presenter continues.
 */
package obvizo.presentation.features.form

import com.sdk.getidlib.app.common.objects.Localization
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

class FormFieldsPresenterDeprecated(
    private val formRepository: FormRepository,
    private val consentRepository: ConsentRepository,
    private val documentTypeRepository: DocumentTypeRepository,
    private val setupRepository: SetupRepository
) : BasePresenterImpl<FormFieldsContractDeprecated.View>(), FormFieldsContractDeprecated.Presenter {

    override lateinit var view: FormFieldsContractDeprecated.View

    override var flowScreen: String? = null
    override var formTitleScreen: String? = null
    override var eventScreenName: String? = null

    init {
        flowScreen = Screens.Form.screenKey
        formTitleScreen = Screens.Form.formTitle
        eventScreenName = "form"
    }

    private lateinit var fields: ArrayList<FormField>
    /**
     * True when some required, non-boolean field is empty or fails validation.
     * checkHasItemListEmptyValue recomputes it and changeAcceptButtonState reads it, so the check
     * must run first.
     */
    private var hasItemsEmptyValue = false
    private lateinit var formTitle: String

    private fun changeAcceptButtonState() {
        // An empty or invalid required field always disables the button. Otherwise, when consent
        // is shown on the form, the checkbox state decides, and with no consent shown the button
        // is enabled.
        val isSendButtonActive = when {
            hasItemsEmptyValue -> false
            consentRepository.isNeedToShowConsentOnForm -> consentRepository.checkBoxConsentState
            else -> true
        }

        view.changeAcceptButtonState(isSendButtonActive)
    }

    private fun checkHasItemListEmptyValue() {
        hasItemsEmptyValue = false
        for (item in fields) {
            // Optional and boolean fields are skipped, and the loop stops at the first failing
            // field, so one bad field is enough to disable the button.
            if (!item.isRequired || item.valueType == FormValueType.BOOLEAN) continue

            if (validate(item)) {
                hasItemsEmptyValue = true
                break
            }
        }
    }

    /**
     * translateItems and onClickAgree match sex values against these same two translations.
     */
    private fun getSexList(): ArrayList<String> {
        return arrayListOf(
            Localization.translation(TranslationKey.PROFILEDATA_SEX_MALE),
            Localization.translation(TranslationKey.PROFILEDATA_SEX_FEMALE)
        )
    }

    override fun getLocale(): Locale {
        // Falls back to English when no locale has been selected.
        return Locale(setupRepository.selectedLocale ?: "en")
    }

    override fun isRTL(): Boolean = documentTypeRepository.getIsRTL()

    private fun setupConsentCheckBox() {
        view.changeConsentCheckMarkVisibility(consentRepository.isNeedToShowConsentOnForm)

        // The icon is only set when the checkbox is visible.
        if (consentRepository.isNeedToShowConsentOnForm) {
            view.changeConsentStateIcon(consentRepository.checkBoxConsentState)
        }
    }

    private fun setupDropDowns(): ArrayList<FormField> {
        val sexField = fields.firstOrNull { it.valueType == FormValueType.SEX }
        if (sexField != null) {
            view.preLoadSexListToDropDown(getSexList())
        }

        val countryField = fields.firstOrNull { it.valueType == FormValueType.COUNTRY }
        if (countryField != null) {
            // The entries are the country map's values, ordered by their translated names rather
            // than by the raw values.
            val formatedCountryList = Localization.countries
                .values
                .sortedBy { Localization.translatedCountry(it) }
                .toList()

            view.preLoadCountriesToDropDown(formatedCountryList)
        }

        return fields
    }

    private fun showData() {
        // The !! throws if no form is stored under formTitle, so the title must match a key in the
        // repository.
        fields = formRepository.getFormFields()[formTitle]!!
        view.showFields(fields)

        setupDropDowns()
        setupConsentCheckBox()
        // The empty check must come before changeAcceptButtonState, which reads its result.
        checkHasItemListEmptyValue()
        changeAcceptButtonState()
    }

    private fun translateItems(itemList: ArrayList<FormField>): ArrayList<FormField> {
        for (formField: FormField in itemList) {
            val value = when (formField.valueType) {
                FormValueType.SEX -> {
                    // Matching ignores case and accepts either the translated label or the English
                    // word. For example, "MALE" becomes the male translation, while an unmatched
                    // value is cleared to an empty string.
                    when {
                        (formField.value.lowercase() == Localization.translation(TranslationKey.PROFILEDATA_SEX_MALE).lowercase()) -> Localization.translation(TranslationKey.PROFILEDATA_SEX_MALE)
                        (formField.value.lowercase() == Localization.translation(TranslationKey.PROFILEDATA_SEX_FEMALE).lowercase()) -> Localization.translation(TranslationKey.PROFILEDATA_SEX_FEMALE)
                        (formField.value.lowercase() == "male") -> Localization.translation(TranslationKey.PROFILEDATA_SEX_MALE)
                        (formField.value.lowercase() == "female") -> Localization.translation(TranslationKey.PROFILEDATA_SEX_FEMALE)
                        else -> String.empty
                    }
                }

                else -> formField.value
            }

            // Items are changed in place, and the same list is returned.
            formField.value = value
        }
        return itemList
    }

    /**
     * Returns true when the value is empty or breaks its category rule, so true means the field is
     * not acceptable.
     */
    private fun validate(data: FormField): Boolean {
        if (data.value.isEmpty()) {
            return true
        }

        return when (data.category) {
            CategoryType.EMAIL -> !ValidationHelper.isValidEmail(data.value)
            CategoryType.FIRST_NAME,
            CategoryType.LAST_NAME -> !(ValidationHelper.isValidName(data.value) && ValidationHelper.isValidValueWithMask(
                data.value,
                data.mask?.regexp
            ))

            CategoryType.PHONE_NUMBER -> !ValidationHelper.isValidPhoneNumber(data.value)
            CategoryType.DOCUMENT_NUMBER,
            CategoryType.PERSONAL_NUMBER -> !ValidationHelper.isValidNumber(data.value)

            CategoryType.CITY_OF_RESIDENCE -> !ValidationHelper.isValidName(data.value)
            // These categories only need a non-empty value.
            CategoryType.SEX,
            CategoryType.DATE_OF_BIRTH,
            CategoryType.DATE_OF_ISSUE,
            CategoryType.DATE_OF_EXPIRY,
            CategoryType.NATIONALITY,
            CategoryType.ADDRESS,
            CategoryType.BIRTH_PLACE,
            CategoryType.COUNTRY_OF_RESIDENCE,
            CategoryType.CUSTOM -> false
        }
    }

    override fun changeConsentState() {
        // Flips the stored consent state, then updates the icon and re-evaluates the button from
        // the new state.
        val newState = !consentRepository.checkBoxConsentState
        consentRepository.onUpdateCheckBoxConsentState(newState)
        view.changeConsentStateIcon(newState)
        changeAcceptButtonState()
    }

    override fun formFieldsUpdated(itemList: ArrayList<FormField>) {
        // A copy of the stored map is taken so that only this form's entry is replaced before the
        // map is written back.
        val map = formRepository.getFormFields().toMutableMap()
        map[formTitle] = translateItems(itemList)
        formRepository.onUpdateForm(map)

        // The button state is recomputed after every edit.
        checkHasItemListEmptyValue()
        changeAcceptButtonState()
    }

    override fun onClickAgree(setupRepository: SetupRepository?, showSendingData: Boolean) {
        val map = formRepository.getFormFields().toMutableMap()

        for (item: FormField in fields) {
            // Localized sex values are sent back in their canonical English form
            if (item.valueType == FormValueType.SEX) {
                when (item.value.lowercase()) {
                    Localization.translation(TranslationKey.PROFILEDATA_SEX_MALE).lowercase() -> item.value =
                        "Male"

                    Localization.translation(TranslationKey.PROFILEDATA_SEX_FEMALE).lowercase() -> item.value =
                        "Female"
                }
            }

            // Non-empty dates are converted from their RTL form only when the layout is RTL. A
            // failed conversion leaves the value empty.
            if (item.value.isNotEmpty() && item.valueType == FormValueType.DATE && isRTL()) {
                item.value = FormatUtils.convertDateFromRTL(item.value) ?: ""
            }
        }
        // The normalized fields replace this form's entry before the base presenter's agree
        // handling runs.
        map[formTitle] = fields
        formRepository.onUpdateForm(map)
        super.onClickAgree(null, showSendingData)
    }

    override fun onStart() {
        super.onStart()
        view.changeToolbarMode(ActionBarMode.BACK)
        view.changeToolbarTitle(Localization.translation(TranslationKey.PROFILEDATA_FORM_HEADER))
        view.setLogo(setupRepository.customLogo)
        // Loading the data comes after the toolbar, title and logo are set, and it needs formTitle
        // to be assigned already.
        showData()
    }

    override fun setFormTitle(title: String) {
        formTitle = title
    }
}
