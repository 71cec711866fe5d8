/*
 * Contract for choosing a document: the presenter reacts to the chosen country and document, and
 * the view fills the country drop-down, lists that country's documents with one selected and
 * enables the accept button.
 */
package com.sdk.getidlib.presentation.features.document_type

import com.sdk.getidlib.model.data.repository.setup.SetupRepository
import com.sdk.getidlib.presentation.global.BaseContract
import com.sdk.obvizo.model.entity.countries.Document

interface ChoosingDocumentTypeContract {
    interface Presenter : BaseContract.Presenter<View> {
        fun isRTL(): Boolean
        fun selectedCountry(countryName: String)
        fun selectedDocument(documentName: String)
    }

    interface View : BaseContract.View {
        fun changeAcceptButtonState(isEnabled: Boolean)
        fun setCountriesDropDown(countries: List<String>)
        /**
         * The selected document is passed with the list so the view can mark it.
         */
        fun showDocumentList(documents: List<Document>, selectedDocument: Document)
        fun showDropDownView(text: String)
    }
}
