/*
 * Reports a verification flow's progress in two ways. Start, complete, fail and cancel become an
 * Event sent as a local broadcast with action EVENT_DATA, with the Event in the extra DATA. Screen
 * progress is posted through the network component's sendIntermediateStatus in a GlobalScope
 * coroutine: the request runs on IO and the result is handled on Main. Request exceptions are
 * logged and never reach the caller.
 */
package com.sdk.obvizo.model.data.repository.events

import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.sdk.obvizo.app.common.receivers.event.Event
import com.sdk.obvizo.app.common.receivers.event.EventType
import com.sdk.getidlib.app.di.network.NetworkComponent
import com.sdk.getidlib.app.utils.getCurrentDateTime
import com.sdk.getidlib.model.entity.events.EventScreen
import com.sdk.getidlib.model.entity.events.FlowEventRequest
import com.sdk.getidlib.model.entity.events.GetIDApplication
import com.sdk.getidlib.model.entity.events.GetIDError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.sdk.getidlib.model.data.repository.events.EventsRepository

class EventsRepositoryImpl(
    private val networkComponent: NetworkComponent,
    private val localBroadcast: LocalBroadcastManager
): EventsRepository {

    /**
     * Receivers must register for EVENT_DATA and read the Event from DATA. EA_ID_ALREADY_EXISTS is
     * the only responseCode that triggers a caller's action.
     */
    companion object {
        const val EVENT_DATA = "event_data"
        const val DATA = "data"
        const val EA_ID_ALREADY_EXISTS = 400
    }

    override fun verificationFlowStart() {
        sendBroadcast(Event(EventType.EVENT_START))
    }

    override fun verificationFlowComplete(application: GetIDApplication) {
        sendBroadcast(Event(EventType.EVENT_COMPLETE, application = application))
    }

    override fun verificationFlowFail(error: GetIDError) {
        sendBroadcast(Event(EventType.EVENT_ERROR, errorValue = error))
    }

    override fun verificationFlowCancel() {
        sendBroadcast(Event(EventType.EVENT_CANCEL))
    }

    /**
     * The request is not awaited and its response is never read. Only a thrown exception is
     * noticed, and it is only logged.
     */
    override fun sendLivenessEvents(eventScreen: EventScreen) {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                withContext(Dispatchers.IO) {
                    networkComponent
                        .appService()
                        .sendIntermediateStatus(
                            FlowEventRequest(eventScreen = eventScreen)
                        )
                }
            } catch (throwable: Throwable) {
                Log.e("request", throwable.message, throwable)
            }
        }
    }

    override fun sendStatusOpenedScreen(screen: String, action: () -> Unit) {
        sendStatus(screen, "started", action)
    }

    override fun sendStatusLeavedScreen(screen: String, action: () -> Unit) {
        sendStatus(screen, "completed", action)
    }

    override fun sendStatusGoBackScreen(screen: String, action: () -> Unit) {
        sendStatus(screen, "go-back", action)
    }

    /**
     * The three public status methods differ only in the phase string: "started", "completed" or
     * "go-back". The timestamp is taken when this method is called.
     */
    private fun sendStatus(screen: String, event: String, action: () -> Unit) {
        sendEventScreen(
            EventScreen(
                step = screen,
                stepPhase = event,
                clientTimestamp = getCurrentDateTime()
            ),
            action
        )
    }

    private fun sendEventScreen(eventScreen: EventScreen, action: () -> Unit) {
        sendStatusRequest(eventScreen = eventScreen, action)
    }

    /**
     * Returns the launched Job, which callers here ignore. Because withContext resumes on Main,
     * action runs on the main thread.
     */
    private fun sendStatusRequest(eventScreen: EventScreen, action: () -> Unit) =
        GlobalScope.launch(Dispatchers.Main) {
            try {
                with(
                    withContext(Dispatchers.IO) {
                        networkComponent
                            .appService()
                            .sendIntermediateStatus(
                                FlowEventRequest(eventScreen = eventScreen)
                            )
                    }
                ) {
                    // A null body does nothing. For example, a true statusCode with responseCode
                    // 400 runs action, while responseCode 200 or null skips it.
                    body()?.let { body ->
                        if (body.statusCode.toBoolean()) {
                            body.responseCode?.let {
                                if (it == EA_ID_ALREADY_EXISTS) {
                                    action()
                                }
                            }

                        }
                    }
                }
            } catch (throwable: Throwable) {
                // This catch also takes exceptions thrown by action itself.
                Log.e("Ooops:", " Something else went wrong")
                Log.e("request", throwable.message, throwable)
            }
        }

    /**
     * LocalBroadcastManager delivers the intent only to receivers registered inside this app.
     */
    private fun sendBroadcast(e: Event) {
        Intent(EVENT_DATA).also {
            it.putExtra(DATA, e)
            localBroadcast.sendBroadcast(it)
        }
    }
}
