/*
 * Declares the welcome screen contract: a view that shows a list of item titles, and a presenter
 * that exposes supported documents and a next action.
 */
package com.sdk.getidlib.presentation.features.welcome

import com.sdk.obvizo.model.entity.countries.Country
import com.sdk.getidlib.presentation.global.BaseContract

interface WelcomeContract {
    interface View : BaseContract.View {
        fun setItemsList(items: List<String>)
    }

    interface Presenter : BaseContract.Presenter<View> {
        val supportedDocuments: Map<String, Country>

        fun next()
    }
}
