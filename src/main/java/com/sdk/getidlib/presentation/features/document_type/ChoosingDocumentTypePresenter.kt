/*
 * Drives the screen where the user picks a country and then a document type. onStart clears front
 * and back data, fills the country dropdown and, when a country is known, the document list. It
 * then strips the photo and guideline steps from the active flow. Selecting a country resets the
 * chosen document and rebuilds the list. Selecting a document stores its side composition in
 * docState and in the repository. onClickAgree then either follows the flow unchanged or inserts
 * the front photo step and routes to a guideline chosen by docState.
 */
package com.sdk.getidlib.presentation.features.document_type

import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.obvizo.app.common.objects.TranslationKey
import com.sdk.getidlib.model.app.navigation.ScreenFlowItem
import com.sdk.obvizo.model.data.repository.document_type.DocumentTypeRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository
import com.sdk.obvizo.model.entity.countries.Document
import com.sdk.getidlib.presentation.features.photo_document.DocumentState
import com.sdk.getidlib.presentation.global.BasePresenterImpl
import com.sdk.getidlib.ui.common.ActionBarMode

import java.util.Locale

internal class ChoosingDocumentTypePresenter(
    private val repository: DocumentTypeRepository,
    private val setupRepository: SetupRepository,
) : BasePresenterImpl<ChoosingDocumentTypeContract.View>(), ChoosingDocumentTypeContract.Presenter {

    override lateinit var view: ChoosingDocumentTypeContract.View
    override var flowScreen: String? = Screens.ChooseDocumentType.screenKey
    override var eventScreenName: String? = "document-type"
    override var formTitleScreen: String? = null

    /**
     * Stays SINGLE until a document is selected; onClickAgree reads it to pick the guideline
     * screen.
     */
    private var docState = DocumentState.SINGLE

    /**
     * The accept button is enabled only when the currently selected document's title is not blank.
     */
    private fun changeAcceptButtonState() {
        view.changeAcceptButtonState(repository.document.title.isNotBlank())
    }

    private fun initDocumentList() {
        val newList = mutableListOf<Document>()
        // Type codes that DocumentConverter does not recognise are dropped, so the list can be
        // shorter than the country's documentTypes.
        for (doc in repository.country.documentTypes) {
            val item = DocumentConverter.getDocumentField(doc)
            item?.let { newList.add(it) }
        }
        repository.documents = ArrayList(newList)
    }

    /**
     * Returns whether a country is already selected, as reported by showSelectedCountry. The
     * dropdown always gets the country names of all acceptable documents, sorted by name.
     */
    private fun setupCountries(): Boolean {
        val result = showSelectedCountry()
        val countryNames = repository.acceptableDocuments.values
            .sortedBy { it.country }
            .map { it.country }
            .toList()
        view.setCountriesDropDown(countryNames)
        return result
    }

    private fun setupDocumentList() {
        initDocumentList()
        view.showDocumentList(repository.documents, repository.document)
        changeAcceptButtonState()
    }

    private fun showSelectedCountry(): Boolean {
        val countryName = repository.country.country
        if (countryName.isNotEmpty()) {
            // Falls back to the untranslated country name when no translation exists.
            val subtitle = Localization.translatedCountry(countryName) ?: countryName
            view.showDropDownView(subtitle)
            return true
        } else {
            view.showDropDownView(Localization.translation(TranslationKey.DOCUMENT_CHOICE_COUNTRYPLACEHOLDER))
            return false
        }
    }

    private fun showData() {
        // With no acceptable documents, nothing is set up: no dropdown text, no list and no button
        // state.
        if (repository.acceptableDocuments.isEmpty()) {
            return
        }
        if (repository.country.country.isEmpty()) {
            // Preselect the country of the device locale when it is acceptable
            val countryKey = Locale.getDefault().getISO3Country().lowercase()
            repository.acceptableDocuments[countryKey]?.let { repository.onUpdateCountry(it) }
        }
        if (setupCountries()) {
            setupDocumentList()
        } else {
            // Without a country the document list is not built, so only the button state is
            // refreshed.
            changeAcceptButtonState()
        }
    }

    private fun addFlowItem(flowItemKey: String) {
        val newItem = ScreenFlowItem(flowItemKey, true, false)
        val items = flowRepository.activeFlows as MutableList<ScreenFlowItem>
        if (!items.contains(newItem)) {
            // This is the same insertion as the document action presenter's addFlowItem but
            // without the -1 retry. The index goes straight to add.
            val index = flowRepository.nextScreenIndex
            items.add(index, newItem)
        }
        flowRepository.updateFlowsList(items)
    }

    override fun onStart() {
        super.onStart()
        view.changeToolbarMode(ActionBarMode.BACK)
        view.changeToolbarTitle(Localization.translation(TranslationKey.DOCUMENT_CHOICE_HEADER))
        view.setLogo(setupRepository.customLogo)
        // Both sides are cleared on every start, before any data is shown.
        repository.clearFront()
        repository.clearBack()
        showData()

        // Clean the flow from steps related to front and back photo steps
        flowRepository.activeFlows.filter {
            it.name != Screens.FrontPhotoDocument.screenKey &&
                it.name != Screens.FrontGuideline.screenKey &&
                it.name != Screens.BackGuideline.screenKey &&
                it.name != Screens.BackPhotoDocument.screenKey &&
                it.name != Screens.LibraryPhotoDocument.screenKey
        }.also {
            // The filtered copy replaces the flow list. onClickAgree starts from a flow without
            // these steps and adds the front photo step itself when gallery photos are not
            // allowed.
            flowRepository.updateFlowsList(it)
        }
    }

    override fun selectedCountry(countryName: String) {
        // The value is looked up as a key of acceptableDocuments. A value that is not a key throws
        // IllegalStateException.
        val country = repository.acceptableDocuments[countryName]
            ?: throw IllegalStateException("Countries list should be populated with keys from acceptable country list")
        repository.onUpdateCountry(country)
        // The chosen document is reset before the list is rebuilt, so the accept button reflects
        // the new, empty choice.
        repository.onUpdateDocument(Document())
        setupDocumentList()
    }

    override fun selectedDocument(documentName: String) {
        val document = repository.getDocumentByName(documentName)
        repository.onUpdateDocument(document)
        // The composition comes from the first side composition listed for this document in the
        // country; DocumentConverter decides the fallback.
        docState = DocumentConverter.getDocumentComposition(repository.country, document.name)
        repository.composition = docState
        changeAcceptButtonState()
    }

    override fun isRTL(): Boolean {
        return repository.getIsRTL()
    }

    override fun onClickAgree(setupRepository: SetupRepository?, showSendingData: Boolean) {
        // The leave-screen event is sent before any navigation, with showDialogEaAlreadyExists as
        // its callback.
        this.eventScreenName?.let {
            eventsRepository.sendStatusLeavedScreen(it) {
                showDialogEaAlreadyExists()
            }
        }
        // When gallery photos are allowed, the flow is followed as it is: no front photo step is
        // inserted and no guideline is shown.
        if (repository.allowDocumentPhotosFromGallery) {
            navigateToNextFlowScreen()
        } else {
            addFlowItem(Screens.FrontPhotoDocument.screenKey)
            if (repository.isShowGuideline) {
                // SINGLE goes to the passport guideline, and the three other listed compositions
                // go to the front guideline. The else branch navigates nowhere.
                when (docState) {
                    DocumentState.SINGLE -> navigateTo(Screens.PassportGuideline)
                    DocumentState.FRONT_BACK -> navigateTo(Screens.FrontGuideline)
                    DocumentState.BOOKLET -> navigateTo(Screens.FrontGuideline)
                    DocumentState.TOP_BOTTOM -> navigateTo(Screens.FrontGuideline)
                    else -> {}
                }
            } else {
                navigateToNextFlowScreen()
            }
        }
    }
}
