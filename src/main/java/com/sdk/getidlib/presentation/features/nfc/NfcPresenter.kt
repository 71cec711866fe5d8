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
    override var flowScreen: String? = Screens.Nfc.screenKey
    override var eventScreenName: String? = "nfc"
    override var formTitleScreen: String? = null

    override lateinit var view: NfcContract.View

    /* --- NfcContract.Presenter ---*/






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
        eventsRepository.verificationFlowFail(GetIDError.DENY_PERMISSION)
        view.finish()
    }
}
