package com.sdk.getidlib.presentation.features.nfc

import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.obvizo.helpers.empty
import com.sdk.getidlib.model.data.repository.flow.FlowRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository
import com.sdk.getidlib.model.entity.events.GetIDError
import com.sdk.getidlib.presentation.global.BasePresenterImpl
import com.sdk.getidlib.ui.common.ActionBarMode

class NfcPresenter(
    private val setupRepository: SetupRepository,
    override val flowRepository: FlowRepository,
) :
    BasePresenterImpl<NfcContract.View>(),
    NfcContract.Presenter
{

    // These defaults hold until the matching setters replace them.
    private var flowScreen: String? = Screens.Nfc.screenKey
    private var eventScreenName: String? = "nfc"
    private var formTitleScreen: String? = null

    override lateinit var view: NfcContract.View

    /* --- NfcContract.Presenter ---*/

    override fun getFlowScreen(): String? {
        return flowScreen
    }

    override fun setFlowScreen(flowScreen: String?) {
        this.flowScreen = flowScreen
    }

    override fun getEventScreenName(): String? {
        return eventScreenName
    }

    override fun setEventScreenName(eventScreenName: String?) {
        this.eventScreenName = eventScreenName
    }

    override fun getFormTitleScreen(): String? {
        return formTitleScreen
    }

    override fun setFormTitleScreen(formTitleScreen: String?) {
        this.formTitleScreen = formTitleScreen
    }

    /* --- Main methods ---*/

    override fun onStart() {
        super.onStart()

        // The toolbar shows a back action with an empty title.
        view.changeToolbarMode(ActionBarMode.BACK)
        view.changeToolbarTitle(String.empty)
    }

    // Going forward here does the same as agreeing.
    override fun next() {
        onClickAgree()
    }

    // Sending the user to app settings ends the flow. A DENY_PERMISSION failure is reported and
    // the screen is closed.
    override fun onClickToGoSettings() {
        view.openAppSettings()
        getEventsRepository().verificationFlowFail(GetIDError.DENY_PERMISSION)
        view.finish()
    }
}
