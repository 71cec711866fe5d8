/*
 * Makes the internet check fail by pointing it at a local port with nothing listening, then opens
 * a listener on that port. Binding port 0 and closing it at once yields a port that is free but
 * refuses connections. The test expects the overlay texts, drains the requests sent so far and
 * opens the listener. It then waits for the overlay to go and for a fresh features request.
 */
package com.valvonix.partners.services

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import com.valvonix.partners.awaitText
import com.valvonix.partners.runApp
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** While the internet-check host refuses connections the "no internet" overlay covers the app; once it answers the overlay goes and the features reload. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class NetworkMonitorTest {

    @Test
    fun theNoInternetOverlayShowsWhileTheCheckFailsAndGoesWhenItSucceeds() {
        val port = ServerSocket(0).use { it.localPort }
        // The property is set in prepare, before the app starts, so the check uses this port from
        // the first attempt.
        runApp(prepare = { System.setProperty("partners.internet_check_port", port.toString()) }) { stub ->
            awaitText("No internet connection")
            awaitText("Check your connection and try again.")
            // Takes up to 100 queued requests, waiting up to 500 ms for each, so the features
            // request awaited below has to be a new one. count() only forces the sequence to run.
            generateSequence { stub.server.takeRequest(500, TimeUnit.MILLISECONDS) }.take(100).count() // the requests so far
            // Listens on loopback with a backlog of 50. Connections succeed only while this use
            // block runs.
            ServerSocket(port, 50, InetAddress.getByName("127.0.0.1")).use {
                waitUntil(timeoutMillis = 15_000) { onAllNodesWithText("No internet connection").fetchSemanticsNodes().isEmpty() }
                waitUntil(timeoutMillis = 15_000) {
                    // Each take waits up to 100 ms. An empty poll returns null, which ends the
                    // sequence with false, and waitUntil then tries again.
                    generateSequence { stub.server.takeRequest(100, TimeUnit.MILLISECONDS) }.any { it.path!!.contains("usedator/features") }
                }
            }
        }
    }
}
