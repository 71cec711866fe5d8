package io.refiner

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rules of the Refiner SDK's requests, against a local server that answers each route. */
@RunWith(RobolectricTestRunner::class)
class RefinerSurveyTest {
    private val received = LinkedBlockingQueue<Pair<String, JsonObject>>()

    private fun <T> await(what: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out; received $received")
    }

    @Test
    fun requestsNeedAUserClientErrorsShowNoSurveyAndASubmitCarriesItsViewUuid() {
        val answers = mapOf("show-form" to (404 to """{"error":"no such form"}"""), "mark-form-as-shown" to (200 to """{"form_view_uuid":"v1"}"""))
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            val route = ex.requestURI.path.substringAfterLast('/')
            received.add(route to Json.parseToJsonElement(ex.requestBody.readBytes().decodeToString()).jsonObject)
            val (status, body) = answers[route] ?: (200 to "{}")
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(status, body.length.toLong())
            ex.responseBody.use { it.write(body.toByteArray()) }
        }
        server.start()
        try {
            System.setProperty("refiner.baseUrl", "http://127.0.0.1:${server.address.port}/")
            val app = ApplicationProvider.getApplicationContext<Application>()
            Refiner.initialize(app, "p1", false)
            val vm = Refiner.viewModel

            Refiner.showForm("f1")
            assertEquals("UserId is required!", await { vm.showFormStateFlow.value.error })
            assertTrue(received.isEmpty())

            Refiner.identifyUser("u1", linkedMapOf("app_version" to "1.0.8"), "en")
            Refiner.showForm("f1")
            assertEquals("Client error: 404 - no such form", await { vm.showFormStateFlow.value.data?.message })
            assertNull(shadowOf(app).nextStartedActivity)

            vm.markFormAsShown("f1")
            await { vm.markFormAsShownStateFlow.value.data }
            vm.submitForm(Json.parseToJsonElement("""{"score":9}"""), null, "f1")
            val submit = await { received.firstOrNull { it.first == "submit-form" }?.second }
            assertEquals(""""v1"""", submit["form_view_uuid"].toString())
            assertEquals("""{"score":9}""", submit["contact_attributes"].toString())
            assertEquals("""{"app_version":"1.0.8"}""", received.first { it.first == "identify-user" }.second["contact_attributes"].toString())
        } finally {
            server.stop(0)
        }
    }
}
