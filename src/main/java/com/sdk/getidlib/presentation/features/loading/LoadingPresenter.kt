/*
 * Presenter for a loading screen that hides the toolbar and immediately submits the enveloped
 * application through the loading repository when it starts. A reply with a 2xx response code
 * stores the returned application id in the setup repository, then moves on to the next flow
 * screen. A null reply, a missing code or any other code reports a failed-to-send event and shows
 * an error view, from which try again repeats the same request. Cancel and later both simply exit.
 */
package com.sdk.getidlib.presentation.features.loading

import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.getidlib.app.navigation.FlowRouter
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.model.data.repository.loading.LoadingRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository
import com.sdk.getidlib.model.entity.ea.VerifyDataResponse
import com.sdk.getidlib.model.entity.events.GetIDError
import com.sdk.getidlib.presentation.global.BasePresenterImpl
import com.sdk.getidlib.ui.common.ActionBarMode

internal class LoadingPresenter(
    private val loadingRepository: LoadingRepository,
    private val setupRepository: SetupRepository
) : BasePresenterImpl<LoadingContract.View>(),
    LoadingContract.Presenter {

    override var flowScreen: String? = Screens.Loading.screenKey
    override var eventScreenName: String? = "loading"
    override var formTitleScreen: String? = null

    override lateinit var view: LoadingContract.View

    /**
     * The router is taken from the SDK's DI container only on first use; the non-null assertion
     * throws if the container is still null at that moment.
     */
    private val router: FlowRouter by lazy {
        GetIDSDK.di!!.ciceroneNavigation.router()
    }

    // --- LoadingContract.Presenter methods

    /* --- Basic methods --- */

    override fun onStart() {
        // The screen opens sending the application; "try again" sends it again after a failure.
        super.onStart()
        view.changeToolbarMode(ActionBarMode.HIDE)
        onClickTryAgain()
    }

    override fun onClickCancel() {
        closeScreen()
    }

    override fun onClickLater() {
        closeScreen()
    }

    override fun onClickTryAgain() {
        view.showProgressView()
        sendEnvelopedApp()
    }

    // --- Logic methods

    private fun closeScreen() {
        exit()
    }

    private fun navigateToDataCheckScreen() {
        router.navigateToDataCheckScreen()
    }

    private fun sendEnvelopedApp() = doRequest(
        showProgress = true,
        request = loadingRepository::sendEnvelopedApp,
        onSuccess = { response: VerifyDataResponse? ->
            val responseCode = response?.responseCode
            if (response == null || responseCode == null || responseCode !in 200..299) {
                eventsRepository.verificationFlowFail(GetIDError.FAILED_TO_SEND_APPLICATION)
                view.showErrorView()
            } else {
                setupRepository.setApplicationId(response.applicationId)
                navigateToNextFlowScreen()
            }
        },
        onFailure = null
    )

}
