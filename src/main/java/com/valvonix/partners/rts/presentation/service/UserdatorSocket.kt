/*
 * Keeps one shared WebSocket open to the userdator endpoint for the signed-in user and reacts to
 * what it pushes. Every instance works on the same companion-held handle, and each open, close and
 * reconnect is done under a lock on the companion object. Incoming text is parsed into a
 * UserdatorSocketResponse, and each "session_deleted" item forces a logout. Failures are sorted by
 * kind: some are ignored, an EOF drops the current socket, 401/402/403 go to the client's
 * TokenAuthenticator, and the rest reconnect after a pause.
 */
package com.valvonix.partners.rts.presentation.service

import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.domain.config.interactor.ConfigInteractor
import com.valvonix.partners.rts.domain.entity.UserdatorSocketResponse
import com.valvonix.partners.services.factory.OkHttpClientFactory
import com.valvonix.partners.services.local_store.interactor.UserDataStoreInteractor
import com.valvonix.partners.services.network.interceptor.TokenAuthenticator
import com.google.gson.Gson
import java.io.EOFException
import java.net.SocketException
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import timber.log.Timber

class UserdatorSocket {

     companion object {
        /**
         * Shared by all instances and null while no socket is held; every assignment happens while
         * holding the companion-object lock.
         */
        private var socketUserdator: WebSocket? = null
    }

    private val configInteractor = ConfigInteractor()

    /**
     * Built on first use, so the client is only created when a socket is first opened.
     */
    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClientFactory.okHttpClientWebSocket
    }

    private val userDataStoreInteractor = UserDataStoreInteractor()
    private val coordinatorInteractor = CoordinatorInteractor()

    /**
     * Closing before creating keeps at most one socket referenced, and a failure callback from the
     * replaced socket then sees a different handle and does not reconnect.
     */
    fun start() {
        Timber.i("Socket userdator: start $this")
        synchronized(UserdatorSocket) {
            closeSocketUserdator()
            createSocketUserdator()
        }
    }

    fun stop() {
        Timber.i("Socket userdator: stop")
        closeSocketUserdator()
    }

    private fun closeSocketUserdator() {
        synchronized(UserdatorSocket) {
            Timber.i("Socket userdator: close socket userdator socketUserdator = $socketUserdator")
            // cancel drops any queued messages and tears the connection down at once, without a
            // close handshake.
            socketUserdator?.cancel()
            socketUserdator = null
        }
    }

    private fun createSocketUserdator() {
        Timber.i("Socket userdator: createSocketUserdator")
        val accessToken = userDataStoreInteractor.userSession.accessToken
        val userdator = configInteractor.config.endPoint.websocket.userdator

        // With no token no socket is opened, and socketUserdator keeps whatever it held before
        // this call.
        if (accessToken.isEmpty()) {
            Timber.i("Socket userdator: not start, accessToken do not set.")
            return
        }
        val socketUrl = "$userdator/ws/v2/users/data?&bearer=$accessToken"
        // The bearer token is kept out of the log
        Timber.i("Socket userdator: create socket url = $userdator/ws/v2/users/data")
        val webSocketRequest = Request.Builder().url(socketUrl).build()

        // newWebSocket returns at once; connecting and all listener callbacks happen later on
        // OkHttp threads.
        socketUserdator = okHttpClient.newWebSocket(
            request = webSocketRequest,
            listener = object : WebSocketListener() {
                override fun onMessage(webSocket: WebSocket, text: String) {
                    super.onMessage(webSocket, text)
                    Timber.i("Socket userdator: onMessage socket = $webSocket message = $text")
                    // Malformed JSON becomes a response with an empty list, so the loop below does
                    // nothing for that message.
                    val resultResponse: UserdatorSocketResponse = try {
                        Gson().fromJson(text, UserdatorSocketResponse::class.java)
                    } catch (e: Exception) {
                        Timber.e("Socket userdator error response deserialize: ${e.stackTraceToString()}")
                        UserdatorSocketResponse(emptyList())
                    }
                    Timber.i("Socket userdator: onMessage resultResponse = $resultResponse")
                    // Blocks the socket's reader thread until the loop, including any forceLogout,
                    // finishes, so later messages wait.
                    runBlocking {
                        // A null data list counts as empty; unknown types are skipped, and two
                        // "session_deleted" items call forceLogout twice.
                        resultResponse.data.orEmpty().forEach {
                            when (it.type) {
                                "session_deleted" -> {
                                    Timber.i("Socket userdator: onMessage send event SESSION_DELETED")
                                    coordinatorInteractor.forceLogout()
                                }

                                else -> {

                                }
                            }
                        }
                    }
                }

                override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                    super.onClosing(webSocket, code, reason)
                    Timber.i("Socket userdator: onClosing socket = $webSocket")
                }

                override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                    super.onClosed(webSocket, code, reason)
                    Timber.i("Socket userdator: onClosed socket = $webSocket")
                }

                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    super.onFailure(webSocket, t, response)
                    // The response's URL carries the bearer token, so only its code is logged
                    Timber.i(
                        "Socket userdator: onFailure " +
                            " socket = $webSocket" +
                            " error = ${t.message}" +
                            " response = ${response?.code}" +
                            " exception = $t"
                    )
                    // Returns without clearing socketUserdator and without reconnecting.
                    if (response == null && t is SocketException) return
                    if (t is EOFException) {
                        synchronized(UserdatorSocket) {
                            // The identity check stops an EOF from an older socket from closing a
                            // newer one.
                            if (socketUserdator === webSocket) closeSocketUserdator()
                        }
                        return
                    }
                    // listOf(...).contains(null) is false, so the non-null assertion below is
                    // reached only when a response with one of these codes exists.
                    if (listOf(401, 402, 403).contains(response?.code)) {
                        (okHttpClient.authenticator as TokenAuthenticator).authenticate(null, response!!)
                        return
                    }
                    Timber.i("Socket userdator: after failure restart socket")
                    // Any other failure of the current socket waits one second, then reconnects;
                    // this repeats on every such failure with no retry limit.
                    Thread.sleep(1000)
                    synchronized(UserdatorSocket) {
                        // If start or stop replaced or cleared the socket during the sleep, this
                        // stale listener quits; otherwise a new socket takes its place.
                        if (socketUserdator !== webSocket) return
                        createSocketUserdator()
                    }
                }
            }
        )
    }
}
