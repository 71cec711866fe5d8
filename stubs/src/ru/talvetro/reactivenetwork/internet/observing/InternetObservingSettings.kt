// Stand-in for the library ru.talvetro.reactivenetwork (not served by any registry): the settings
// NetworkMonitorService builds. Defaults as in ReactiveNetwork: port 80, a check every 2 s, 2 s
// timeout.
package ru.talvetro.reactivenetwork.internet.observing

import ru.talvetro.reactivenetwork.internet.observing.error.DefaultErrorHandler
import ru.talvetro.reactivenetwork.internet.observing.strategy.SocketInternetObservingStrategy

/**
 * Holds the host and port to probe; this builder cannot set the initial delay, interval or
 * timeout, so every instance keeps 0 ms, 2000 ms and 2000 ms.
 */
class InternetObservingSettings private constructor(
    val host: String,
    val port: Int,
    val strategy: SocketInternetObservingStrategy,
    val errorHandler: DefaultErrorHandler,
    val initialIntervalInMs: Long = 0L,
    val intervalInMs: Long = 2000L,
    val timeoutInMs: Int = 2000,
) {
    class Builder internal constructor() {
        private lateinit var host: String
        private var port = 80
        private var strategy = SocketInternetObservingStrategy()
        private var errorHandler = DefaultErrorHandler()

        fun host(host: String) = apply { this.host = host }
        fun port(port: Int) = apply { this.port = port }
        fun strategy(strategy: SocketInternetObservingStrategy) = apply { this.strategy = strategy }
        fun errorHandler(errorHandler: DefaultErrorHandler) = apply { this.errorHandler = errorHandler }
        fun build() = InternetObservingSettings(host, port, strategy, errorHandler)
    }

    companion object {
        fun builder() = Builder()
    }
}
