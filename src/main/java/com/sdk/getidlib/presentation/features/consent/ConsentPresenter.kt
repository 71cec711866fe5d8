/*
 * Drives the consent screen from a state kept in ConsentRepository, so a return to the screen
 * shows the earlier choice. onStart hides the toolbar, sets the agree title and draws the stored
 * state. Each tap toggles and stores the state before redrawing. The agree action and the legal
 * links both go through the base presenter's handling and navigation.
 */
package com.sdk.getidlib.presentation.features.consent

import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.getidlib.model.data.repository.consent.ConsentRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository
import com.sdk.getidlib.presentation.global.BasePresenterImpl
import com.sdk.getidlib.ui.common.ActionBarMode
import com.sdk.obvizo.app.common.objects.TranslationKey
import com.sdk.obvizo.model.data.repository.document_type.DocumentTypeRepository

/**
 * The data-processing consent step: the agree button is enabled only while the consent box is
 * ticked.
 */
internal class ConsentPresenter(
    private val consentRepository: ConsentRepository,
    private val documentTypeRepository: DocumentTypeRepository,
    private val setupRepository: SetupRepository
) : BasePresenterImpl<ConsentContract.View>(), ConsentContract.Presenter {

    override lateinit var view: ConsentContract.View
    /**
     * The screen key and event name identify this step to the base presenter's flow and event
     * handling.
     */
    override var flowScreen: String? = Screens.Consent.screenKey
    override var eventScreenName: String? = "consent"
    override var formTitleScreen: String? = null

    override fun onStart() {
        super.onStart()
        view.changeToolbarMode(ActionBarMode.HIDE)
        view.setAgreeButtonTitle(Localization.translation(TranslationKey.CONSENT__IAGREE))
        showConsentState(consentRepository.checkBoxConsentState)
    }

    override fun isRTL(): Boolean = documentTypeRepository.getIsRTL()

    override fun changeConsentState() {
        // The new state is stored before the view is updated, so the icon and button always match
        // the repository.
        val isChecked = !consentRepository.checkBoxConsentState
        consentRepository.onUpdateCheckBoxConsentState(isChecked)
        showConsentState(isChecked)
    }

    override fun onClickTermsOfUse() = openLink(TERMS_OF_USE_LINK)

    override fun onClickPrivacyPolicy() = openLink(PRIVACY_POLICY_LINK)

    /**
     * The base handler gets this presenter's own setupRepository in place of the argument; while
     * the box is unticked, agree does nothing.
     */
    override fun onClickAgree(setupRepository: SetupRepository?, showSendingData: Boolean) {
        if (consentRepository.checkBoxConsentState) super.onClickAgree(this.setupRepository, showSendingData)
    }

    private fun showConsentState(isChecked: Boolean) {
        view.changeConsentStateIcon(isChecked)
        view.changeAcceptButtonState(isChecked)
    }

    /**
     * The links come with the translations; a flow whose translations have none opens nothing.
     */
    private fun openLink(key: String) {
        // The key is looked up at click time, so translations loaded after start are used.
        Localization.translations[key]?.let { navigateTo(Screens.ExternalBrowserFlow(it)) }
    }

    private companion object {
        /**
         * These are keys into the translations map, whose values are the URLs to open.
         */
        const val TERMS_OF_USE_LINK = "consent.termsOfUseLink"
        const val PRIVACY_POLICY_LINK = "consent.privacyPolicyLink"
    }
}
