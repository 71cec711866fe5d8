/*
 * Runs the GetID SDK's verification flow under Robolectric against a local HTTP server. The server
 * logs each request's path and auth header into received and answers with canned JSON per path, or
 * "{}" for any other path. The test starts the flow and builds the activity from the intent the
 * SDK started. It then waits for the welcome screen and checks that the key was traded for a token
 * and the token sent as a bearer. Last, it checks that going back reports a cancel and finishes
 * the activity.
 */
package com.sdk.getidlib

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.model.entity.events.GetIDApplication
import com.sdk.getidlib.model.entity.events.GetIDError
import com.sdk.getidlib.ui.activity.GetIdActivity
import com.sdk.getidlib.ui.features.welcome.WelcomeFragment
import com.sdk.obvizo.app.common.receivers.BroadcastReceiverListener
import com.sdk.obvizo.model.app.auth.Key
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The verification flow from its start: key for token, configuration, first screen, back to cancel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GetIdFlowTest {
    /**
     * Each entry is "path header", where the header is x-sdk-key when present and Authorization
     * otherwise. The server thread adds entries while the test thread reads them, hence a
     * concurrent queue.
     */
    private val received = LinkedBlockingQueue<String>()

    /**
     * Up to 500 rounds, each running pending main-looper tasks, testing what, then sleeping 10 ms,
     * so about 5 s of waiting; the first non-null result is returned.
     */
    private fun <T> await(what: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out; received $received")
    }

    @Test
    fun keyIsExchangedForATokenTheFlowOpensAtItsFirstScreenAndBackThereCancels() {
        val answers = mapOf(
            "/sdk/v2/token" to """{"token":"jwt-1"}""",
            "/sdk/v2/configuration/v7-World-Photo" to """{"name":"v7-World-Photo","dictionary":"d","platformSpecific":{},
                "flow":[{"component":"welcome","fields":[]},{"component":"thanks","fields":[]}]}"""
        )
        // Port 0 lets the system choose a free port, read back through server.address.port.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            received.add("${ex.requestURI.path} ${ex.requestHeaders.getFirst("x-sdk-key") ?: ex.requestHeaders.getFirst("Authorization")}")
            val body = answers[ex.requestURI.path] ?: "{}"
            ex.responseHeaders.add("Content-Type", "application/json")
            // Every path gets status 200, so an unknown route still succeeds with an empty object.
            ex.sendResponseHeaders(200, body.length.toLong())
            ex.responseBody.use { it.write(body.toByteArray()) }
        }
        server.start()
        // Collects the listener's callbacks in arrival order: "start", "cancel" or an error name.
        val started = LinkedBlockingQueue<String>()
        try {
            val app = ApplicationProvider.getApplicationContext<Application>()
            GetIDSDK().startVerificationFlow(
                context = app,
                apiUrl = "http://127.0.0.1:${server.address.port}/",
                auth = Key("sdk-key"),
                flowName = "v7-World-Photo",
                eventListener = object : BroadcastReceiverListener {
                    override fun verificationFlowStart() { started.add("start") }
                    override fun verificationFlowComplete(application: GetIDApplication) {}
                    override fun verificationFlowCancel() { started.add("cancel") }
                    override fun verificationFlowFail(error: GetIDError) { started.add(error.name) }
                }
            )
            // Robolectric records the activity the SDK started instead of launching it, so the
            // test takes that intent and builds the activity itself.
            val intent = shadowOf(app).nextStartedActivity
            val activity = Robolectric.buildActivity(GetIdActivity::class.java, intent).setup().get()

            // The welcome screen is the first entry of the configured flow, and it appears only
            // after the token and configuration answers are in.
            val screen = await { activity.supportFragmentManager.fragments.firstOrNull { it is WelcomeFragment } }
            assertTrue(screen.isAdded)
            assertEquals("/sdk/v2/token sdk-key", received.first { it.startsWith("/sdk/v2/token") })
            // The path carries the flowName, and the header carries the token from the first
            // answer, which shows the calls ran in that order.
            assertEquals("/sdk/v2/configuration/v7-World-Photo Bearer jwt-1", received.first { it.startsWith("/sdk/v2/configuration") })
            // peek leaves the event in the queue; "start" must be the first event reported.
            assertEquals("start", await { started.peek() })

            // Back on the first screen of the flow is expected to cancel the whole flow.
            activity.onBackPressed()
            assertEquals("cancel", await { started.firstOrNull { it == "cancel" } })
            assertTrue(activity.isFinishing)
        } finally {
            // This runs even when an assertion fails, so the server is always stopped.
            GetIDSDK.close()
            server.stop(0)
        }
    }
}
