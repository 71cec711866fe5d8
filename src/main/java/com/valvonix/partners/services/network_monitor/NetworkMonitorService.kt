/*
 * Keeps networkMonitorInteractor updated with internet reachability, but only while the app is in
 * the foreground. The init block starts one coroutine on the IO dispatcher that watches the
 * background flag and, for each change, switches between an empty flow and a socket-based
 * connectivity observation. transformLatest cancels the previous observation whenever the flag
 * changes. Any upstream error is logged through Timber, and collection then ends; uncaught
 * coroutine exceptions are printed by exceptionHandler.
 */
package com.valvonix.partners.services.network_monitor

import com.valvonix.partners.domain.interactor.IsAppBackgroundInteractor
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import ru.talvetro.reactivenetwork.ReactiveNetwork
import ru.talvetro.reactivenetwork.internet.observing.InternetObservingSettings
import ru.talvetro.reactivenetwork.internet.observing.error.DefaultErrorHandler
import ru.talvetro.reactivenetwork.internet.observing.strategy.SocketInternetObservingStrategy
import timber.log.Timber

class NetworkMonitorService {

    internal val networkMonitorInteractor = NetworkMonitorInteractor()
    private val isAppBackgroundInteractor = IsAppBackgroundInteractor()

    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }
    /**
     * This scope is public, so callers can launch on it too; it is never cancelled here.
     */
    val scope = CoroutineScope(Dispatchers.IO + Job() + exceptionHandler)

    init {
        // Host and port are read from system properties, falling back to the defaults; a
        // non-numeric port property makes toInt throw during construction.
        val settings = InternetObservingSettings.builder()
            .host(System.getProperty("partners.internet_check_host", "www.google.com"))
            .port(System.getProperty("partners.internet_check_port", "80").toInt())
            .strategy(SocketInternetObservingStrategy())
            .errorHandler(DefaultErrorHandler())
            .build()
        scope.launch {
            // distinctUntilChanged stops repeated equal flags from cancelling and restarting a
            // live connectivity observation.
            isAppBackgroundInteractor
                .getIsAppBackgroundFlow()
                .distinctUntilChanged()
                .transformLatest {
                    // Connectivity is only observed while the app is in the foreground
                    val networkConnection = if (it) emptyFlow() else ReactiveNetwork().observeInternetConnectivity(settings)
                    // This suspends until the inner flow ends or is cancelled by the next flag
                    // value. In the background it completes at once, so no network state is
                    // emitted.
                    emitAll(networkConnection)
                }
                .catch {exc ->
                    Timber.e(exc)
                }
                .onEach {
                    // Each emitted connectivity value is stored as it arrives.
                    networkMonitorInteractor.setNetworkState(it)
                }
                .collect()
        }
    }

}
