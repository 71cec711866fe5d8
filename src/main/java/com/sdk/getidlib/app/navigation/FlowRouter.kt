/*
 * Router that moves through the SDK's active screen flow held in the flow repository. It takes the
 * next entry (the first one while the flow is at its initial step, otherwise the entry at
 * nextScreenIndex), maps its name to a Screens object and calls navigateTo. Reaching an index
 * equal to the flow size finishes the chain instead. The DataCheck and Loading helpers first write
 * their screen into the flow at nextScreenIndex, so the lookup that follows picks it up.
 */
package com.sdk.getidlib.app.navigation

import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.obvizo.model.app.flow.FlowScreenPositionState
import com.sdk.getidlib.model.app.navigation.ScreenFlowItem
import com.sdk.getidlib.model.data.repository.flow.FlowRepository
import ru.terrakok.cicerone.Router

class FlowRouter : Router() {

    private val agreeButtonStateHandler: AgreeButtonStateHandler by lazy {
        AgreeButtonStateHandler()
    }

    /**
     * Public and lazily resolved; it is the same repository the agree-button handler reads, and
     * GetIDSDK.di must be set before first access.
     */
    val flowRepository: FlowRepository by lazy {
        GetIDSDK.di!!
            .repository
            .flowRepository()
    }

    fun getAgreeButtonState(): FlowScreenPositionState {
        return agreeButtonStateHandler.getCurrentButtonState()
    }

    fun getIsLastScreen(): Boolean {
        // Compares the flow's last entry with the current screen name; last() throws if
        // activeFlows is empty.
        return flowRepository.activeFlows.last().name == flowRepository.getCurrentScreenName()
    }

    fun navigateToDataCheckScreen() {
        addDataCheckScreenToFlow()
        navigateToNextFlowScreen()
    }

    private fun addDataCheckScreenToFlow() {
        val dataCheckScreen = ScreenFlowItem(Screens.DataCheck.screenKey, true)
        // Written at nextScreenIndex, so the navigateToNextFlowScreen call right after reads this
        // item back as the next screen.
        flowRepository.onUpdateFlow(flowRepository.nextScreenIndex, dataCheckScreen)
    }

    fun navigateToLoadingScreen() {
        addLoadingScreenToFlow()
        navigateToNextFlowScreen()
    }

    private fun addLoadingScreenToFlow() {
        val dataCheckScreen = ScreenFlowItem(Screens.Loading.screenKey, true)
        flowRepository.onUpdateFlow(flowRepository.nextScreenIndex, dataCheckScreen)
    }

    fun navigateToNextFlowScreen() {
        // Does nothing while the SDK's dependency container is unset, so the repository is not
        // touched then.
        GetIDSDK.di?.let {
            getNextScreen()?.let {
                // Only the Form screen is given a title; other screens navigate with a null
                // formTitle.
                if (it.name == Screens.Form.screenKey) {
                    navigateToFlowScreen(it.name, it.formTitle)
                } else navigateToFlowScreen(it.name)
            }
        }
    }

    private fun getNextScreen(): ScreenFlowItem? {
        return when {
            flowRepository.activeFlows.isEmpty() -> null
            flowRepository.isInitFlow -> flowRepository.activeFlows.first()
            else -> searchNextScreen()
        }
    }

    private fun searchNextScreen(): ScreenFlowItem? {
        val indexNextScreen = flowRepository.nextScreenIndex

        return when {
            // An index of -1 yields no screen, so no navigation takes place.
            indexNextScreen == -1 -> null
            // An index equal to the flow size means every entry has been reached, e.g. size 4 and
            // index 4 finishes the chain instead of navigating.
            isValidIndex(indexNextScreen) -> {
                finishChain()
                null
            }
            else -> flowRepository.activeFlows[indexNextScreen]
        }
    }

    private fun isValidIndex(indexNextScreen: Int): Boolean {
        return indexNextScreen == flowRepository.activeFlows.size
    }

    /**
     * Base function to navigate to next screen
     * @param screenKey - screen key in string
     * @param formTitle - form title to pass data into it,
     * screen key must receive [Screens.Form] string screen key name
     * */
    private fun navigateToFlowScreen(screenKey: String, formTitle: String? = null) {
        // Unknown keys map to null, and then nothing is navigated to.
        val screen = when (screenKey) {
            Screens.Welcome.screenKey -> Screens.Welcome
            Screens.Consent.screenKey -> Screens.Consent
            Screens.Form.screenKey -> Screens.Form
            Screens.ChooseDocumentType.screenKey -> Screens.ChooseDocumentType
            Screens.PickDocumentImage.screenKey -> Screens.PickDocumentImage
            Screens.FrontPhotoDocument.screenKey -> Screens.FrontPhotoDocument
            Screens.BackPhotoDocument.screenKey -> Screens.BackPhotoDocument
            Screens.BackGalleryDocument.screenKey -> Screens.BackGalleryDocument
            Screens.FrontGalleryDocument.screenKey -> Screens.FrontGalleryDocument
            Screens.LibraryPhotoDocument.screenKey -> Screens.LibraryPhotoDocument
            Screens.Selfie.screenKey -> Screens.Selfie
            Screens.SelfieGuideline.screenKey -> Screens.SelfieGuideline
            Screens.PassportGuideline.screenKey -> Screens.PassportGuideline
            Screens.FrontGuideline.screenKey -> Screens.FrontGuideline
            Screens.BackGuideline.screenKey -> Screens.BackGuideline
            Screens.VideoRecording.screenKey -> Screens.VideoRecording
            Screens.VideoRecordingPreview.screenKey -> Screens.VideoRecordingPreview
            Screens.LivenessCheck.screenKey -> Screens.LivenessCheck
            Screens.Loading.screenKey -> Screens.Loading
            Screens.DataCheck.screenKey -> Screens.DataCheck
            Screens.Signature.screenKey -> Screens.Signature
            Screens.Nfc.screenKey -> Screens.Nfc
            Screens.FrontDocumentAction.screenKey -> Screens.FrontDocumentAction
            Screens.BackDocumentAction.screenKey -> Screens.BackDocumentAction
            Screens.ThankYou.screenKey -> Screens.ThankYou
            else -> null
        }

        // A title is passed only for the Form key, so the cast matches the screen chosen above.
        formTitle?.let { inputTitle ->
            (screen as Screens.Form)
                .apply {
                    setTitle(inputTitle)
                }
        }

        screen?.let {
            navigateTo(it)
        }
    }
}
