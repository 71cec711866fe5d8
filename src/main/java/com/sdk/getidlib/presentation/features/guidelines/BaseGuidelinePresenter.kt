/*
 * Holds what the guideline presenters in this package share: the view, read-through access to
 * document state, and toolbar setup on start. Subclasses supply the screen key, event name, title
 * and the clickAgree action.
 */
package com.sdk.getidlib.presentation.features.guidelines

import com.sdk.obvizo.helpers.empty
import com.sdk.obvizo.model.data.repository.document_type.DocumentTypeRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository
import com.sdk.getidlib.presentation.features.photo_document.DocumentState
import com.sdk.getidlib.presentation.global.BasePresenterImpl
import com.sdk.getidlib.ui.common.ActionBarMode

abstract class BaseGuidelinePresenter(private val documentTypeRepository: DocumentTypeRepository,
                                      private val setupRepository: SetupRepository
) : BasePresenterImpl<BaseGuidelineContract.View>(), BaseGuidelineContract.Presenter {

    /**
     * Has to be assigned before onStart runs; if it is not, reading it throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var view: BaseGuidelineContract.View
    /**
     * Each access reads the repository again, so this property, defaultComposition and isRTL
     * always show the repository's current values and never a cached copy.
     */
    override val composition: DocumentState
        get() = documentTypeRepository.composition
    override val defaultComposition: DocumentState
        get() = documentTypeRepository.defaultComposition
    override val isRTL: Boolean
        get() = documentTypeRepository.getIsRTL()
    override var formTitleScreen: String? = null
    /**
     * Abstract, so each subclass provides the title, and the subclasses shown fill it in at
     * construction.
     */
    abstract var titleScreen: String

    override fun onStart() {
        // The base start-up runs first, before the toolbar is touched.
        super.onStart()
        view.changeToolbarMode(ActionBarMode.BACK)
        // The toolbar title is reset to String.empty on every start.
        view.changeToolbarTitle(String.empty)
        // The logo is read from the setup repository each time the screen starts, not once at
        // construction.
        view.setLogo(setupRepository.customLogo)
    }
}
