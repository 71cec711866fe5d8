package com.sdk.getidlib.presentation.features.document_type

import com.sdk.getidlib.model.data.repository.setup.SetupRepository
import com.sdk.getidlib.presentation.global.BaseContract

interface ChoosingDocumentTypeContract {
    interface Presenter : BaseContract.Presenter<View> {
        fun isRTL(): Boolean
        fun selectedCountry(countryName: String)
        fun selectedDocument(documentName: String)
    }

    interface View : BaseContract.View {
    }
}
