package com.sdk.getidlib.presentation.global

import com.google.gson.JsonParser
import com.sdk.getidlib.app.common.objects.Localization
import ru.terrakok.cicerone.android.support.SupportAppScreen
import com.sdk.getidlib.app.navigation.FlowRouter
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.model.data.repository.events.EventsRepository
import com.sdk.getidlib.model.data.repository.flow.FlowRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository
import com.sdk.obvizo.app.common.objects.TranslationKey
import com.sdk.obvizo.model.app.flow.FlowScreenPositionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Shared presenter behaviour: it keeps the flow position current, reports the screen's events,
 * moves through the flow with the router and runs requests off the main thread.
 */
abstract class BasePresenterImpl<V : BaseContract.View> : BaseContract.Presenter<V> {

    private val flowRouter: FlowRouter by lazy { GetIDSDK.di!!.ciceroneNavigation.router() }

    open val flowRepository: FlowRepository by lazy { GetIDSDK.di!!.repository.flowRepository() }

    val eventsRepository: EventsRepository by lazy { GetIDSDK.di!!.repository.eventsRepository() }

    /**
     * Marks this screen as the current one and reports that it was opened.
     */
    override fun onStart() {
        updateCurrentFlowScreen()
        eventScreenName?.let { eventsRepository.sendStatusOpenedScreen(it, ::showDialogEaAlreadyExists) }
    }

    fun updateCurrentFlowScreen() {
        flowRepository.updateCurrentFlowScreenName(flowScreen)
        flowRepository.updateCurrentFormTitle(formTitleScreen)
    }

    override fun onBackPressed() {
        eventScreenName?.let { eventsRepository.sendStatusGoBackScreen(it) {} }
        flowRouter.exit()
    }

    /**
     * Leaves the screen forward: to the next screen, through the sending step when the next one
     * is the last, or out of the flow when this one is.
     */
    override fun onClickAgree(setupRepository: SetupRepository?, showSendingData: Boolean) {
        eventScreenName?.let { eventsRepository.sendStatusLeavedScreen(it, ::showDialogEaAlreadyExists) }
        when (flowRouter.getAgreeButtonState()) {
            FlowScreenPositionState.NEXT_LAST -> flowRouter.navigateToLoadingScreen()
            FlowScreenPositionState.CURRENT_LAST -> flowRouter.finishChain()
            else -> flowRouter.navigateToNextFlowScreen()
        }
    }

    /**
     * Where this screen stands in the flow, which decides what the agree button does.
     */
    var agreeButtonState: FlowScreenPositionState = FlowScreenPositionState.NOT_INITIALIZED
        private set

    var agreeButtonTitle: String = String()
        private set

    fun initStateButtonAgree() {
        agreeButtonState = flowRouter.getAgreeButtonState()
    }

    fun initAgreeButtonTitle() {
        agreeButtonTitle = Localization.translation(
            if (agreeButtonState == FlowScreenPositionState.NEXT_IS_NOT_LAST) TranslationKey.GLOBAL_SHARED_NEXT
            else TranslationKey.GLOBAL_SHARED_FINISH
        )
    }

    fun navigateTo(screen: SupportAppScreen) = flowRouter.navigateTo(screen)

    fun navigateToNextFlowScreen() = flowRouter.navigateToNextFlowScreen()

    fun exit() = flowRouter.exit()

    fun getStringRes(resId: Int): String = view.viewContext?.getString(resId).orEmpty()

    fun showDialogEaAlreadyExists() {
        view.showErrorScreen(
            Localization.translation(TranslationKey.ERRORS_VERIFYDATA_ALREADYEXISTS),
            String(),
            null,
            Localization.translation(TranslationKey.POPUP__CLOSE)
        )
    }

    /**
     * Runs request on the IO dispatcher and hands its body to onSuccess on the main thread. A
     * failed response first goes to onFailure with the error name of its body; when onFailure
     * does not handle it, onSuccess gets null, which every caller treats as the generic error.
     */
    fun <T> doRequest(
        showProgress: Boolean,
        request: suspend () -> Response<T>?,
        onSuccess: (T?) -> Unit,
        onFailure: ((String?) -> Boolean)?
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            if (showProgress) view.showLoading()
            val response = try {
                withContext(Dispatchers.IO) { request() }
            } catch (e: Exception) {
                null
            }
            if (showProgress) view.hideLoading()
            when {
                response?.isSuccessful == true -> onSuccess(response.body())
                onFailure?.invoke(response?.errorBody()?.let { errorName(it.string()) }) == true -> Unit
                else -> onSuccess(null)
            }
        }
    }

    private fun errorName(body: String): String? = try {
        JsonParser.parseString(body).asJsonObject.getAsJsonObject("errorMessage")?.get("name")?.asString
    } catch (e: Exception) {
        null
    }
}
