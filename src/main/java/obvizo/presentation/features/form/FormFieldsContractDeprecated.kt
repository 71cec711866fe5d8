/*
 * Declares the view and presenter pair for a form screen. The presenter sends the view field
 * lists, dropdown options, and the consent and accept-button states. The view reports edited
 * fields and consent taps back, and asks the presenter for the locale and text direction.
 */
package obvizo.presentation.features.form

import com.sdk.getidlib.model.app.form.FormField
import com.sdk.getidlib.presentation.global.BaseContract
import java.util.Locale

interface FormFieldsContractDeprecated {
    interface View: BaseContract.View {
        fun showFields(fields: ArrayList<FormField>)

        fun preLoadCountriesToDropDown(countryList: List<String>)

        fun preLoadSexListToDropDown(sexList: ArrayList<String>)

        fun changeConsentCheckMarkVisibility(isNeedToShowConsentOnForm: Boolean)

        fun changeConsentStateIcon(isChecked: Boolean)

        fun changeAcceptButtonState(isChecked: Boolean)
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun formFieldsUpdated(itemList: ArrayList<FormField>)

        fun changeConsentState()

        fun getLocale(): Locale

        fun setFormTitle(title: String)

        fun isRTL(): Boolean
    }
}
