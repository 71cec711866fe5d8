/*
 * Drives a liveness check over a WebSocket: init calls startDetecting, which tries each configured
 * server in turn until one connection opens, then sends a metadata message, asks for artifacts and
 * requests the first task. Server messages are parsed with Gson, forwarded as events through
 * eventsRepository and passed to the DetectListener. Artifact ids and signatures are stored in the
 * shared LivenessState, which the getters read back. After each completed task the next one is
 * requested a second later through giveTask. Connection errors and abnormal closes go through
 * retry, which limits reconnection attempts and reports a failure when they run out, while dispose
 * cancels pending jobs, closes the socket and drops both listeners.
 */
package com.sdk.getidlib.model.data.repository.liveness

import android.os.Build
import android.util.Log
import com.google.gson.Gson
import com.sdk.obvizo.helpers.empty
import com.sdk.getidlib.model.data.cache.runtime.LivenessState
import com.sdk.getidlib.model.data.repository.events.EventsRepository
import com.sdk.getidlib.model.entity.events.EventScreen
import com.sdk.getidlib.model.entity.events.GetIDError
import com.sdk.getidlib.model.entity.liveness.LivenessResponse
import com.sdk.getidlib.presentation.features.liveness.DetectListener
import com.sdk.getidlib.presentation.features.liveness.EventsListener
import java.net.URI
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.net.ssl.SSLParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake

class LivenessRepositoryImpl(
    private val livenessState: LivenessState,
    private val eventsRepository: EventsRepository
) : LivenessRepository {
    /**
     * Assigned once for each server tried in startDetecting and never assigned if the server list
     * is null or empty; dispose checks isInitialized before closing it.
     */
    private lateinit var mWebSocketClient: WebSocketClient
    private var eventListener: EventsListener? = null
    private var detectListener: DetectListener? = null

    /**
     * Set while a retry chain is pending so that repeated onError or onClose callbacks do not
     * start parallel chains; only calls from retryConnection (fromRetry) get past this gate.
     */
    private var retryInProgress = false
    private var retryJob: Job? = null
    private var nextTaskJob: Job? = null
    private var tries = 0
    private val maximumRetries = 3

    /**
     * Formats UTC timestamps with milliseconds and a literal Z, e.g. 2.5 seconds past midnight UTC
     * gives the time part 00:00:02.500Z.
     */
    private val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    override fun init(listener: EventsListener) {
        eventListener = listener
        startDetecting()
    }

    private fun handleFailure(failure: String) {
        detectListener?.failure(failure)
    }

    private fun handleWarning(warning: LivenessResponse.LivenessWarning) {
        detectListener?.warning(warning)
    }

    override fun setupDetectListener(listener: DetectListener) {
        detectListener = listener
    }

    override fun sendFrame(data: ByteArray) {
        mWebSocketClient.send(data)
    }

    /**
     * Any exception, including a failed reconnect inside initiateNewTask, starts a retry that
     * reports livenessServerUnavailable once the attempts run out.
     */
    override fun giveTask() {
        try {
            initiateNewTask()
        } catch (e: Throwable) {
            retry("onError ${e.message}") { handleFailure("livenessServerUnavailable") }
        }
    }

    private fun initiateNewTask() {
        // An open connection only needs the task request; otherwise the socket is reconnected
        // synchronously and the server gets the same opening sequence that startDetecting sends.
        if (mWebSocketClient.connection.isOpen) {
            mWebSocketClient.send("giveMeTask")
        } else {
            mWebSocketClient.reconnectBlocking()
            mWebSocketClient.send("{\"messageType\": \"metadata\", \"metadata\": {\"platform\": \"android\", \"schemaVersion\": \"0.5.0\"}}")
            mWebSocketClient.send("needArtifacts")
            mWebSocketClient.send("giveMeTask")
        }
    }

    /**
     * Delayed work is cancelled before the socket closes so no queued retry or next-task request
     * runs afterwards, and the counters are reset for a later session.
     */
    override fun dispose() {
        retryJob?.cancel()
        nextTaskJob?.cancel()
        retryInProgress = false
        tries = 0
        if (::mWebSocketClient.isInitialized) mWebSocketClient.close()
        eventListener = null
        detectListener = null
    }

    private fun resetRetryCounter() {
        retryInProgress = false
        tries = 0
    }

    /**
     * With maximumRetries = 3, the first failure raises tries from 0 to 1 and schedules a
     * reconnect after 2 s. Failed reconnects raise it to 2 and then 3, and the next failure sees
     * tries == 3 and reports the error. That gives at most three attempts about 2 s apart.
     */
    private fun retry(caller: String = "", fromRetry: Boolean = false, errorAction: () -> Unit) {
        if (!retryInProgress || fromRetry) {
            retryInProgress = true
            detectListener?.connecting()
            if (tries < maximumRetries) {
                tries += 1
                retryJob = GlobalScope.launch(Dispatchers.Main) {
                    delay(2000)
                    retryConnection(errorAction)
                }
                Log.d("", "LIVENESS SERVER CONNECTION RETRY ($caller) >> $tries << EXECUTED")
            } else {
                // Attempts are exhausted, so the failure is reported and the counter reset; a
                // later error then starts a fresh round.
                errorAction()
                resetRetryCounter()
                Log.d("", "LIVENESS SERVER ERROR FROM RETRY ($caller) SHOWN")
            }
        }
    }

    private fun retryConnection(errorAction: () -> Unit) {
        // Any exception from reconnecting or sending counts as a failed attempt and re-enters
        // retry with fromRetry set, which gets past the in-progress gate. Success clears the
        // counter.
        kotlin.runCatching { initiateNewTask() }
            .fold(
                onSuccess = { resetRetryCounter() },
                onFailure = { retry("fail from retry", true, errorAction) }
            )
    }

    private fun startDetecting() {
        // The JWT goes into the URL path and is appended to every server base address.
        val path = "/0.5/liveness/${livenessState.jwt}"
        livenessState.servers?.let {
            if (it.isNotEmpty()) {
                for (server in it) {
                    // Each iteration replaces the client. The anonymous object captures the server
                    // list (it) and the current server, which onClose uses to tell whether this
                    // was the last one.
                    mWebSocketClient = object : WebSocketClient(URI("$server$path")) {
                        override fun onOpen(serverHandshake: ServerHandshake) {
                        }

                        override fun onMessage(message: String) {
                            // Every text message is logged as a liveness event with a client
                            // timestamp before it is dispatched, whatever its type.
                            val messageData = Gson().fromJson(message, LivenessResponse.LivenessDataResponse::class.java)
                            eventsRepository.sendLivenessEvents(
                                EventScreen(
                                    step = "liveness",
                                    clientTimestamp = sdf.format(Date(System.currentTimeMillis())),
                                    livenessServerMessage = messageData
                                )
                            )
                            // Message types not listed here are only logged as events.
                            when (messageData.messageType) {
                                "artifactInfo" -> {
                                    messageData.artifactInfo?.let {
                                        // Only the video and fullFace kinds are stored; other
                                        // kinds leave the state unchanged.
                                        if (it.kind == "video") {
                                            livenessState.videoLivenessSignature = it.signature
                                            livenessState.videoLivenessId = it.fileId
                                        } else if (it.kind == "fullFace") {
                                            livenessState.fullFaceSignature = it.signature
                                            livenessState.fullFaceId = it.fileId
                                        }
                                    }
                                }
                                "failure" -> messageData.errorType?.let { handleFailure(it) }
                                "warning" -> messageData.warning?.let { handleWarning(it) }
                                "task" -> detectListener?.startTask(messageData.task)
                                "taskComplete" -> {
                                    detectListener?.taskComplete()
                                    // The job is kept so that dispose can cancel the pending
                                    // next-task request.
                                    nextTaskJob = GlobalScope.launch(Dispatchers.Main) {
                                        delay(1000)
                                        giveTask()
                                    }
                                }
                                "success" -> detectListener?.success()
                            }
                        }

                        override fun onClose(code: Int, closedMessage: String, remote: Boolean) {
                            when (code) {
                                1000, 1001 -> {
                                    // Normal or going-away closes are never retried. If the reason
                                    // contains 401, the invalid-token screen is shown. If it
                                    // contains 404, the unsupported-version screen is shown only
                                    // when this server is the last in the list. Any other reason
                                    // is ignored.
                                    if (closedMessage.contains("401")) {
                                        eventListener?.showFatalErrorScreen(GetIDError.INVALID_LIVENESS_TOKEN)
                                    } else if (closedMessage.contains("404") && it.indexOf(server) == it.size - 1) {
                                        eventListener?.showFatalErrorScreen(GetIDError.UNSUPPORTED_LIVENESS_VERSION)
                                    }
                                }
                                // These close codes report livenessServerUnavailable when retries
                                // run out; every other code reports serviceError.
                                1006, 1012, 1013 -> retry { handleFailure("livenessServerUnavailable") }
                                else -> retry { handleFailure("serviceError") }
                            }
                        }

                        override fun onError(e: Exception) {
                            retry { handleFailure("livenessServerUnavailable") }
                            Log.i("Websocket", "Error" + e.message)
                        }

                        // Turns on HTTPS hostname verification for the TLS handshake on API 24 and
                        // above; below that the parameters are left unchanged.
                        override fun onSetSSLParameters(sslParameters: SSLParameters?) {
                            if (Build.VERSION.SDK_INT >= 24 && sslParameters != null) {
                                sslParameters.endpointIdentificationAlgorithm = "HTTPS"
                            }
                        }
                    }

                    // The call waits for the handshake. If the connection opened, the opening
                    // sequence is sent and the loop stops; otherwise the next server is tried. If
                    // none opens, the client for the last server stays assigned.
                    mWebSocketClient.connectBlocking()
                    if (mWebSocketClient.connection.isOpen) {
                        mWebSocketClient.send("{\"messageType\": \"metadata\", \"metadata\": {\"platform\": \"android\", \"schemaVersion\": \"0.5.0\"}}")
                        mWebSocketClient.send("needArtifacts")
                        mWebSocketClient.send("giveMeTask")
                        break
                    }
                }
            }
        }
    }

    override fun getLivenessVideoId(): String? {
        return livenessState.videoLivenessId
    }

    override fun getFullFaceId(): String? {
        return livenessState.fullFaceId
    }

    override fun getLivenessVideoSignature(): String? {
        return livenessState.videoLivenessSignature
    }

    override fun getLivenessFullFaceSignature(): String? {
        return livenessState.fullFaceSignature
    }

    override fun setJwt(jwt: String) {
        livenessState.jwt = jwt
    }

    override fun setLivenessServers(servers: List<String>?) {
        livenessState.servers = servers
    }

    override fun getLivenessServers(): String {
        // Returns only the first configured server, or an empty string when the list is null or
        // empty.
        return if (!livenessState.servers.isNullOrEmpty()) livenessState.servers!![0] else String.empty
    }
}
