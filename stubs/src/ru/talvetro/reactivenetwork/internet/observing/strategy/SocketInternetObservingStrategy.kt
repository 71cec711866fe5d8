// Stand-in for the library ru.talvetro.reactivenetwork (not served by any registry): the socket
// strategy, which counts the internet as up when a TCP connection to host:port opens in time.
package ru.talvetro.reactivenetwork.internet.observing.strategy

import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import ru.talvetro.reactivenetwork.internet.observing.InternetObservingSettings

class SocketInternetObservingStrategy {
    fun observeInternetConnectivity(settings: InternetObservingSettings): Flow<Boolean> = flow {
        delay(settings.initialIntervalInMs)
        while (true) {
            emit(isConnected(settings))
            delay(settings.intervalInMs)
        }
    }.distinctUntilChanged().flowOn(Dispatchers.IO)

    private fun isConnected(settings: InternetObservingSettings): Boolean {
        val socket = Socket()
        return try {
            socket.connect(InetSocketAddress(settings.host, settings.port), settings.timeoutInMs)
            socket.isConnected
        } catch (e: IOException) {
            false
        } finally {
            try {
                socket.close()
            } catch (e: IOException) {
                settings.errorHandler.handleError(e, "Could not close the socket")
            }
        }
    }
}
