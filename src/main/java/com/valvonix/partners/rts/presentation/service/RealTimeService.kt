/*
 * Runs a websocket for the userdator endpoint from the moment the service is constructed. It reads
 * the config once and does nothing if the userdator URL is empty. Otherwise it merges internet,
 * authorisation and session-token streams into one boolean. It starts or stops the socket on that
 * boolean after it has held for two seconds.
 */
package com.valvonix.partners.rts.presentation.service

import com.valvonix.partners.domain.config.interactor.ConfigInteractor
import com.valvonix.partners.domain.interactor.UserAuthorisedInteractor
import com.valvonix.partners.services.local_store.interactor.UserDataStoreInteractor
import com.valvonix.partners.services.network_monitor.NetworkMonitorInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

class RealTimeService {

    private val networkMonitorInteractor: NetworkMonitorInteractor = NetworkMonitorInteractor()
    private val configInteractor: ConfigInteractor = ConfigInteractor()
    private val userAuthorisedInteractor: UserAuthorisedInteractor = UserAuthorisedInteractor
    private val userDataStoreInteractor: UserDataStoreInteractor = UserDataStoreInteractor()
    private val scope = CoroutineScope(Dispatchers.IO)

    init {
        startUserdatorService()
    }

    private fun startUserdatorService() {
        scope.launch {
            val userdatorSocket = UserdatorSocket()

            // first() suspends until the config emits once, and only that first value decides
            // whether the socket logic runs.
            val userdatorUrlNotEmpty = configInteractor.configFlow.first().endPoint.websocket.userdator.isNotEmpty()
            if (!userdatorUrlNotEmpty) {
                Timber.d("Socket userdator: not start, userdator url is empty from config")
                return@launch
            }

            // Child of the outer coroutine, so it shares the IO scope and keeps collecting for as
            // long as that scope lives.
            launch {
                combine(
                    networkMonitorInteractor.internetStateWithCheckBackgroundAppFlow(),
                    userAuthorisedInteractor.isUserAuthorisedFlow()
                ) { hasInternet, isAuthorised -> hasInternet && isAuthorised }
                    .distinctUntilChanged()
                    .combine(userDataStoreInteractor.userSessionFlow) { isActive, session -> Pair(isActive, session?.accessToken) }
                    .distinctUntilChanged()
                    .map { it.first && !it.second.isNullOrEmpty() }
                    .debounce(2000L)
                    .collect {
                        // A true value needs internet, authorisation and a non-empty token: with a
                        // token of "" it is false, so the socket stops. Debounce drops an outage
                        // shorter than 2000 ms, so no stop is sent. The final map is not
                        // deduplicated, so a new token while active passes true to start again.
                        if (it) {
                            userdatorSocket.start()
                        } else {
                            userdatorSocket.stop()
                        }
                    }
            }
        }
    }
}
