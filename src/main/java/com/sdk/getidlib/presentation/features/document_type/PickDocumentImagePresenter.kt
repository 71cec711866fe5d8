/*
 * Drives the screen where the user chooses whether the document image comes from the camera or the
 * photo library. On start it clears stored document images and tries. It also strips the
 * capture-related screens from the active flow, so each choice rebuilds that part of the flow from
 * scratch. Each choice then inserts its own screen into the active flow list at the next-screen
 * position and navigates on. The camera path may first detour through a guideline screen.
 */
package com.sdk.getidlib.presentation.features.document_type

import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.obvizo.app.common.objects.TranslationKey
import com.sdk.getidlib.model.app.navigation.ScreenFlowItem
import com.sdk.obvizo.model.data.repository.document_type.DocumentTypeRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository
import com.sdk.getidlib.presentation.features.photo_document.DocumentState
import com.sdk.getidlib.presentation.global.BasePresenterImpl
import com.sdk.getidlib.ui.common.ActionBarMode

internal class PickDocumentImagePresenter(
    private val repository: DocumentTypeRepository,
    private val setupRepository: SetupRepository
) : BasePresenterImpl<PickDocumentImageContract.View>(), PickDocumentImageContract.Presenter {

    override lateinit var view: PickDocumentImageContract.View
    override var flowScreen: String? = Screens.PickDocumentImage.screenKey
    override var formTitleScreen: String? = null
    override var eventScreenName: String? = "document-source-choice"

    override fun onStart() {
        super.onStart()
        view.run {
            changeToolbarMode(ActionBarMode.BACK)
            changeToolbarTitle(Localization.translation(TranslationKey.DOCUMENT_SOURCECHOICE_TITLE))
            setLogo(setupRepository.customLogo)
        }
        repository.clearFront()
        repository.clearBack()
        repository.resetTries()
        // Removing these four screens undoes whatever an earlier choice inserted, so coming back
        // here and switching between camera and library does not leave both paths in the flow.
        val currentList = flowRepository.activeFlows.filter {
            it.name != Screens.FrontPhotoDocument.screenKey &&
                    it.name != Screens.BackPhotoDocument.screenKey &&
                    it.name != Screens.FrontGuideline.screenKey && it.name != Screens.LibraryPhotoDocument.screenKey
        }
        flowRepository.updateFlowsList(currentList)
    }

    override fun showDocumentImageCamera() {
        addFlowItem(Screens.FrontPhotoDocument.screenKey)
        when {
            // Only when a guideline is wanted does the composition matter: SINGLE leads to the
            // passport guideline, and every other composition leads to the front guideline.
            repository.isShowGuideline -> when (repository.defaultComposition) {
                DocumentState.SINGLE -> navigateTo(Screens.PassportGuideline)
                DocumentState.FRONT_BACK -> navigateTo(Screens.FrontGuideline)
                DocumentState.TOP_BOTTOM -> navigateTo(Screens.FrontGuideline)
                DocumentState.BOOKLET -> navigateTo(Screens.FrontGuideline)
            }
            else -> navigateToNextFlowScreen()
        }
    }

    override fun showDocumentImageLibrary() {
        addFlowItem(Screens.LibraryPhotoDocument.screenKey)
        navigateToNextFlowScreen()
    }

    private fun addFlowItem(flowItemKey: String) {
        val flowItem = ScreenFlowItem(flowItemKey, true)
        // The cast makes the insertion below change the repository's active flow list itself, and
        // updateFlowsList then receives that same list.
        val flowList = flowRepository.activeFlows as MutableList<ScreenFlowItem>
        if (!flowList.contains(flowItem)) {
            when (val index = flowRepository.nextScreenIndex) {
                -1 -> {
                    updateCurrentFlowScreen()
                    addFlowItem(flowItemKey)
                    return
                }
                else -> flowList.add(index, flowItem)
            }
        }
        flowRepository.updateFlowsList(flowList)
    }

}
