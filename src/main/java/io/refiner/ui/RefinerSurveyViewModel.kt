/*
 * Sends the survey SDK's network requests through RefinerModel and publishes each kind of result
 * in its own StateFlow, which the UI can observe. Every request method stamps its request with
 * platform, OS version and SDK version from AppInfo and the status bar height from RefinerConfigs.
 * The class also serves as activity lifecycle callbacks to drive a ping timer. handlePingAgain
 * sets the wait and starts it, pause subtracts the elapsed time and cancels it, and resume starts
 * a new wait with what is left. A ping is skipped while the survey activity sits on top of the
 * app's first task.
 */
package io.refiner.ui

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import io.refiner.shared.AppInfo
import io.refiner.shared.LibKoinComponent
import io.refiner.shared.businessmodel.RefinerModel
import io.refiner.shared.model.BaseResponse
import io.refiner.shared.model.DataState
import io.refiner.shared.model.RefinerConfigs
import io.refiner.shared.model.request.FormActionRequest
import io.refiner.shared.model.request.IdentifyUserRequest
import io.refiner.shared.model.request.PingRequest
import io.refiner.shared.model.request.ShowFormRequest
import io.refiner.shared.model.request.StartSessionRequest
import io.refiner.shared.model.request.SubmitFormRequest
import io.refiner.shared.model.request.TrackEventRequest
import io.refiner.shared.model.request.TrackScreenRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class RefinerSurveyViewModel(
    private val activityManager: ActivityManager
    ) : ViewModel(), LibKoinComponent, Application.ActivityLifecycleCallbacks {

    /**
     * Resolved from Koin on first use, not at construction, so Koin must provide AppInfo before
     * the first request method runs.
     */
    val appInfo: AppInfo by lazy {
        getKoin().get()
    }
    /**
     * Also resolved lazily from Koin; only statusBarHeight is read from it here.
     */
    val refinerConfigs : RefinerConfigs by lazy {
        getKoin().get()
    }
    private val refinerModel: RefinerModel = RefinerModel()
    /**
     * Every result flow starts with this same placeholder state before its request runs. Each flow
     * then holds only the latest emission, and a value equal to the current one does not reach
     * collectors again.
     */
    private val _identifyUserStateFlow: MutableStateFlow<DataState<BaseResponse>> = MutableStateFlow(DataState(null, null, false, true))
    val identifyUserStateFlow: StateFlow<DataState<BaseResponse>> = _identifyUserStateFlow
    private val _trackEventStateFlow: MutableStateFlow<DataState<BaseResponse>> = MutableStateFlow(DataState(null, null, false, true))
    val trackEventStateFlow: StateFlow<DataState<BaseResponse>> = _trackEventStateFlow
    private val _trackScreenStateFlow: MutableStateFlow<DataState<BaseResponse>> = MutableStateFlow(DataState(null, null, false, true))
    val trackScreenStateFlow: StateFlow<DataState<BaseResponse>> = _trackScreenStateFlow
    private val _showFormStateFlow: MutableStateFlow<DataState<BaseResponse>> = MutableStateFlow(DataState(null, null, false, true))
    val showFormStateFlow: StateFlow<DataState<BaseResponse>> = _showFormStateFlow
    private val _partialSubmitFormStateFlow: MutableStateFlow<DataState<BaseResponse>> = MutableStateFlow(DataState(null, null, false, true))
    val partialSubmitFormStateFlow: StateFlow<DataState<BaseResponse>> = _partialSubmitFormStateFlow
    private val _submitFormStateFlow: MutableStateFlow<DataState<BaseResponse>> = MutableStateFlow(DataState(null, null, false, true))
    val submitFormStateFlow: StateFlow<DataState<BaseResponse>> = _submitFormStateFlow
    private val _dismissFormStateFlow: MutableStateFlow<DataState<BaseResponse>> = MutableStateFlow(DataState(null, null, false, true))
    val dismissFormStateFlow: StateFlow<DataState<BaseResponse>> = _dismissFormStateFlow
    private val _markFormAsShownStateFlow: MutableStateFlow<DataState<BaseResponse>> = MutableStateFlow(DataState(null, null, false, true))
    val markFormAsShownStateFlow: StateFlow<DataState<BaseResponse>> = _markFormAsShownStateFlow
    private val _pingStateFlow: MutableStateFlow<DataState<BaseResponse>> = MutableStateFlow(DataState(null, null, false, true))
    val pingStateFlow: StateFlow<DataState<BaseResponse>> = _pingStateFlow
    private val _startSessionFlow: MutableStateFlow<DataState<BaseResponse>> = MutableStateFlow(DataState(null, null, false, true))
    val startSessionFlow: StateFlow<DataState<BaseResponse>> = _startSessionFlow

    /**
     * Ping timer state, kept only in memory and never in saved instance state. remainingTime is
     * the wait in milliseconds, and jobStartTime is when the current wait began, or null when no
     * wait is timed.
     */
    private var pingJob: Job? = null
    private var remainingTime: Long = 0L
    private var jobStartTime: Long? = null

    /**
     * Each call launches its own coroutine, so two dismissals of different forms can both be in
     * flight, and their emissions interleave in the one flow.
     */
    fun dismissForm(formUuid: String) {
        viewModelScope.launch {
            // Only the call that returns the flow runs on IO. The collect below sits outside
            // withContext, so emissions are written from viewModelScope's own dispatcher, which is
            // the main thread.
            withContext(Dispatchers.IO) {
                refinerModel.dismissForm(
                    formActionRequest = FormActionRequest(
                        formUuid = formUuid,
                        platform = appInfo.platform,
                        osVersion = appInfo.osVersion,
                        sdkVersion = appInfo.sdkVersion,
                        statusBarHeight = refinerConfigs.statusBarHeight
                    )
                )
            }.collect {
                _dismissFormStateFlow.value = it
            }
        }
    }

    /**
     * userId goes out as contactRemoteId and signature as contactRemoteIdSignature; all other
     * arguments pass through unchanged and may be null.
     */
    fun identifyUser(
        userId: String,
        contactAttributes: Any?,
        locale: String?,
        signature: String?,
        writeOperation: String?) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                refinerModel.identifyUser(
                    identifyUserRequest = IdentifyUserRequest(
                        contactAttributes = contactAttributes,
                        contactRemoteId = userId,
                        locale = locale,
                        contactRemoteIdSignature = signature,
                        platform = appInfo.platform,
                        osVersion = appInfo.osVersion,
                        sdkVersion = appInfo.sdkVersion,
                        statusBarHeight = refinerConfigs.statusBarHeight,
                        writeOperation = writeOperation
                    )
                )
            }.collect {
                _identifyUserStateFlow.value = it
            }
        }
    }

    /**
     * Builds the same kind of FormActionRequest as dismissForm but sends it to a different
     * RefinerModel call and result flow.
     */
    fun markFormAsShown(formUuid: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                refinerModel.markFormAsShown(
                    formActionRequest = FormActionRequest(
                        formUuid = formUuid,
                        platform = appInfo.platform,
                        osVersion = appInfo.osVersion,
                        sdkVersion = appInfo.sdkVersion,
                        statusBarHeight = refinerConfigs.statusBarHeight
                    )
                )
            }.collect {
                _markFormAsShownStateFlow.value = it
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // Runs only while a wait is being timed. If a job already finished, jobStartTime was
        // cleared in its finally block, so nothing is subtracted twice.
        if (pingJob != null && jobStartTime != null) {
            // Calculate elapsed time since the job started
            val elapsed = System.currentTimeMillis() - jobStartTime!!

            // Subtract elapsed time from remaining time
            remainingTime = (remainingTime - elapsed).coerceAtLeast(0L)

            // Cancel the job
            pingJob?.cancel()
            // Clearing the reference stops a later pause from subtracting again for a job that no
            // longer runs.
            pingJob = null

            // Keep remaining time stored for future use
            Logger.d("**Ping** App paused, remainingTime updated to $remainingTime")
        }
    }

    /**
     * A null argument changes nothing. Otherwise the new value replaces any remaining time and
     * restarts the wait from zero elapsed.
     */
    fun handlePingAgain(pingAgainIn: Int?) {
        pingAgainIn?.let { seconds ->
            Logger.d("**Ping** handlePingAgain called: $pingAgainIn")
            // Multiplying by a Long keeps the result a Long, so a large count of seconds does not
            // overflow Int. For example, 45 gives 45000 ms. A negative count gives a negative
            // time, which startPingJob refuses.
            remainingTime = (seconds * 1000L)
            Logger.d("**Ping** Remaining time set to: $remainingTime ms")
            startPingJob()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // Start new ping job only if any remaining time is left AND no survey is visible
        if (remainingTime >= 0 && !isSurveyVisible()) {
            startPingJob()
        }
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {}

    /**
     * viewModelScope is cancelled as well when the ViewModel is cleared; these resets also leave
     * the timer fields blank.
     */
    override fun onCleared() {
        // Cancel ping when ViewModel is destroyed
        pingJob?.cancel()
        pingJob = null

        // Reset stored ping time
        remainingTime = 0L
        jobStartTime = null
    }

    /**
     * Same request as submitForm except preview is true, and the result goes to its own flow. The
     * screen name is whatever refinerModel holds when the request is built.
     */
    fun partialSubmitForm(contactAttributes: Any?, accountAttributes: Any?, formUuid: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                refinerModel.partialSubmitForm(
                    submitFormRequest = SubmitFormRequest(
                        contactAttributes = contactAttributes,
                        accountAttributes = accountAttributes,
                        preview = true,
                        formUuid = formUuid,
                        screenName = refinerModel.screenName,
                        platform = appInfo.platform,
                        osVersion = appInfo.osVersion,
                        sdkVersion = appInfo.sdkVersion,
                        statusBarHeight = refinerConfigs.statusBarHeight
                    )
                )
            }.collect {
                _partialSubmitFormStateFlow.value = it
            }
        }
    }

    /**
     * Launched as its own coroutine, separate from pingJob, so cancelling the timer after this
     * call does not stop a request already sent.
     */
    fun ping() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                refinerModel.ping(
                    pingRequest = PingRequest(
                        screenName = refinerModel.screenName,
                        platform = appInfo.platform,
                        osVersion = appInfo.osVersion,
                        sdkVersion = appInfo.sdkVersion,
                        statusBarHeight = refinerConfigs.statusBarHeight
                    )
                )
            }.collect {
                _pingStateFlow.value = it
            }
        }
    }

    /**
     * force is sent as forceFormView; the request carries no screen name, unlike the submit and
     * ping requests.
     */
    fun showForm(formUuid: String, force: Boolean) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                refinerModel.showForm(
                    showFormRequest = ShowFormRequest(
                        forceFormView = force,
                        formUuid = formUuid,
                        platform = appInfo.platform,
                        osVersion = appInfo.osVersion,
                        sdkVersion = appInfo.sdkVersion,
                        statusBarHeight = refinerConfigs.statusBarHeight,
                    )
                )
            }.collect {
                _showFormStateFlow.value = it
            }
        }
    }

    /**
     * The session request reads the screen name from refinerModel at the moment it is built.
     */
    fun startSession() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                refinerModel.startSession(
                    request = StartSessionRequest(
                        screenName = refinerModel.screenName,
                        platform = appInfo.platform,
                        osVersion = appInfo.osVersion,
                        sdkVersion = appInfo.sdkVersion,
                        statusBarHeight = refinerConfigs.statusBarHeight
                    )
                )
            }.collect {
                _startSessionFlow.value = it
            }
        }
    }

    /**
     * preview is false here; this is the only difference from the partial submit request, apart
     * from the RefinerModel call and the result flow.
     */
    fun submitForm(contactAttributes: Any?, accountAttributes: Any?, formUuid: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                refinerModel.submitForm(
                    submitFormRequest = SubmitFormRequest(
                        contactAttributes = contactAttributes,
                        accountAttributes = accountAttributes,
                        preview = false,
                        formUuid = formUuid,
                        screenName = refinerModel.screenName,
                        platform = appInfo.platform,
                        osVersion = appInfo.osVersion,
                        sdkVersion = appInfo.sdkVersion,
                        statusBarHeight = refinerConfigs.statusBarHeight
                    )
                )
            }.collect {
                _submitFormStateFlow.value = it
            }
        }
    }

    /**
     * Only the event name is sent; no screen name or attributes travel with it.
     */
    fun trackEvent(eventName: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                refinerModel.trackEvent(
                    trackEvent = TrackEventRequest(
                        eventName = eventName,
                        platform = appInfo.platform,
                        osVersion = appInfo.osVersion,
                        sdkVersion = appInfo.sdkVersion,
                        statusBarHeight = refinerConfigs.statusBarHeight
                    )
                )
            }.collect {
                _trackEventStateFlow.value = it
            }
        }
    }

    /**
     * The screen name sent is the argument passed in, not the one held by refinerModel.
     */
    fun trackScreen(screenName: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                refinerModel.trackScreen(
                    trackScreen = TrackScreenRequest(
                        screenName = screenName,
                        platform = appInfo.platform,
                        osVersion = appInfo.osVersion,
                        sdkVersion = appInfo.sdkVersion,
                        statusBarHeight = refinerConfigs.statusBarHeight
                    )
                )
            }.collect {
                _trackScreenStateFlow.value = it
            }
        }
    }

    // Start the ping job
    private fun startPingJob() {
        // Guards against a negative wait from handlePingAgain, for example a negative count of
        // seconds.
        if (remainingTime < 0L) {
            Logger.d("**Ping** Not starting: remainingTime < 0")
            return
        }

        // Cancel any existing ping job before starting a new one
        pingJob?.cancel()
        // Set before the launch so that a pause right after this call can already compute the
        // elapsed time.
        jobStartTime = System.currentTimeMillis()
        Logger.d("**Ping** Starting ping job with remainingTime=$remainingTime")

        pingJob = viewModelScope.launch {
            try {
                // delay can be cancelled, so a pause or clear during the wait throws here and
                // skips the ping. The finally block still runs.
                delay(remainingTime) // Wait until the remaining time is complete
                // Final check before sending ping
                if (!isSurveyVisible()) {
                    Logger.d("**Ping** Sending ping request")
                    ping()
                } else {
                    Logger.d("**Ping** Skipped ping: survey is visible")
                }
            } finally {
                // Runs on both completion and cancellation, so a null start time means no wait is
                // in progress. A replaced job leaves the newer job's start time in place.
                if (pingJob === coroutineContext[Job]) {
                    jobStartTime = null
                }
            }
        }
    }

    // Check if the survey activity is visible
    private fun isSurveyVisible(): Boolean {
        // Only the top activity of the first task in the list is checked. An empty list or a null
        // topActivity yields null, so the method returns false.
        val appTasks = activityManager.getAppTasks()
        val currentWindow = appTasks.firstOrNull()?.taskInfo?.topActivity
        // The match is by the activity's fully qualified class name, so a subclass of the survey
        // activity would not count as visible.
        return currentWindow?.className == RefinerSurveyActivity::class.java.name
    }

}
