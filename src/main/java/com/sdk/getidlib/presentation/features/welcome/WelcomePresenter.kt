/*
 * Drives the welcome screen. On start it shows the names of the active flows in the view, then
 * hides the toolbar and blanks its title. Supported documents are read from the document type
 * repository on every access, and next() simply runs the inherited agree handler.
 */
package com.sdk.getidlib.presentation.features.welcome

import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.obvizo.helpers.empty
import com.sdk.obvizo.model.data.repository.document_type.DocumentTypeRepository
import com.sdk.getidlib.model.data.repository.flow.FlowRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository
import com.sdk.obvizo.model.entity.countries.Country
import com.sdk.getidlib.presentation.global.BasePresenterImpl
import com.sdk.getidlib.ui.common.ActionBarMode

class WelcomePresenter constructor(
    private val documentTypeRepository: DocumentTypeRepository,
    private val setupRepository: SetupRepository,
    override val flowRepository: FlowRepository
) : BasePresenterImpl<WelcomeContract.View>(), WelcomeContract.Presenter {

    /**
     * Being lateinit, this must be assigned before onStart, or the first access throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var view: WelcomeContract.View

    override var flowScreen: String? = Screens.Welcome.screenKey
    override var eventScreenName: String? = "welcome"
    override var formTitleScreen: String? = null

    private fun fetchWelcomeItems() {
        // Keeps the order of activeFlows, and no active flows gives an empty list.
        val itemsTitle = flowRepository.activeFlows.map { it.name }

        view.setItemsList(itemsTitle)
    }

    override val supportedDocuments: Map<String, Country>
        get() = documentTypeRepository.acceptableDocuments

    override fun next() = onClickAgree()

    override fun onStart() {
        super.onStart()

        fetchWelcomeItems()

        view.changeToolbarMode(ActionBarMode.HIDE)
        view.changeToolbarTitle(String.empty)
    }
}
