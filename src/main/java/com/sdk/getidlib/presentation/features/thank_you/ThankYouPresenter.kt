/*
 * Presenter for the final thank-you step: on start it hides the toolbar, and when the view asks to
 * finish it calls the inherited onClickAgree and then reports the flow as complete.
 */
package com.sdk.getidlib.presentation.features.thank_you

import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.getidlib.model.data.repository.setup.SetupRepository
import com.sdk.getidlib.model.entity.events.GetIDApplication
import com.sdk.getidlib.presentation.global.BasePresenterImpl
import com.sdk.getidlib.ui.common.ActionBarMode

internal class ThankYouPresenter(
    private val setupRepository: SetupRepository
) : BasePresenterImpl<ThankYouContract.View>(), ThankYouContract.Presenter {

    override var formTitleScreen: String? = null
    override lateinit var view: ThankYouContract.View
    override var flowScreen: String? = Screens.ThankYou.screenKey
    override var eventScreenName: String? = "thank-you"

    override fun onStart() {
        super.onStart()
        view.changeToolbarMode(ActionBarMode.HIDE)
    }

    override fun finishSdk() {
        onClickAgree()
        val id = setupRepository.getApplicationId()
        // The completion event is sent only for a non-empty application id from the setup
        // repository. With an empty id, onClickAgree still runs but no event is reported.
        if (id.isNotEmpty()) {
            eventsRepository.verificationFlowComplete(GetIDApplication(id))
        }
    }

    override fun onBackPressed() {

    }
}
