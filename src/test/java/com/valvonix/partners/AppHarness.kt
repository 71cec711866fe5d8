package com.valvonix.partners

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Process
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.AndroidComposeUiTest
import androidx.compose.ui.test.AndroidComposeUiTestEnvironment
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.google.firebase.sessions.SessionLifecycleService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stub.backend.StubBackend

/**
 * Starts the app as a person would: the stub backend on 127.0.0.1 with the app's settings pointed at it, then
 * MainActivity under Robolectric, opened with [deepLink] when one is given. [prepare] sets the server up first.
 */
@OptIn(ExperimentalTestApi::class)
fun runApp(
    deepLink: String? = null,
    prepare: (StubBackend) -> Unit = {},
    block: AndroidComposeUiTest<MainActivity>.(StubBackend) -> Unit,
) {
    val stub = StubBackend().start()
    stub.useInApp()
    prepare(stub)
    // Android starts the manifest's providers before the app runs and creates the services it binds; Robolectric does
    // neither, so Firebase's provider is started here and the service of its sessions is handed to the binding.
    val app = ApplicationProvider.getApplicationContext<Application>()
    val sessions = Intent(app, SessionLifecycleService::class.java).setAction(Process.myPid().toString()).setPackage(app.packageName)
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(sessions, sessions.component, Robolectric.setupService(SessionLifecycleService::class.java).onBind(sessions))
    Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.valvonix.partners.firebaseinitprovider")
    try {
        AndroidComposeUiTestEnvironment {
            var activity: MainActivity? = null
            scenario?.onActivity { activity = it }
            activity
        }.runTest {
            val context = ApplicationProvider.getApplicationContext<Context>()
            val intent = Intent(context, MainActivity::class.java)
            if (deepLink != null) intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(deepLink))
            scenario = ActivityScenario.launch(intent)
            block(stub)
        }
    } finally {
        scenario?.close()
        scenario = null
        stub.stop()
    }
}

/** The running app's activity scenario, to send it to the background and back. */
var scenario: ActivityScenario<MainActivity>? = null

/** Waits until [text] is on screen (the app talks to the server on its own threads). */
@OptIn(ExperimentalTestApi::class)
fun AndroidComposeUiTest<*>.awaitText(text: String, timeoutMillis: Long = 15_000) =
    try {
        waitUntil(timeoutMillis = timeoutMillis) { onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: Throwable) {
        throw AssertionError("\"$text\" is not on screen; it shows ${textsOnScreen()}", e)
    }

/** Every text on screen, in drawing order. */
@OptIn(ExperimentalTestApi::class)
fun AndroidComposeUiTest<*>.textsOnScreen(): List<String> =
    onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
        .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }

/** Waits for the node tagged [tag], even inside merged nodes. */
@OptIn(ExperimentalTestApi::class)
fun AndroidComposeUiTest<*>.awaitTag(tag: String) = try {
    waitUntil(timeoutMillis = 15_000) { onAllNodes(hasTestTag(tag), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
} catch (e: Throwable) {
    throw AssertionError("$tag is not on screen; it shows ${textsOnScreen()}", e)
}

/** The partner ann@example.com (agent, promo code mib) with the password secret123. */
fun StubBackend.addPartner() = state.newPartner(state.newUser("ann@example.com", "secret123", "Ann", "Lee"), "mib")

/** Logs in from the start screen with [email] and [password]. */
@OptIn(ExperimentalTestApi::class)
fun AndroidComposeUiTest<*>.logIn(email: String, password: String) {
    awaitText("I already have an account")
    onNodeWithText("I already have an account").performClick()
    awaitText("Forgot")
    val fields = onAllNodes(hasSetTextAction())
    fields[0].performTextInput(email)
    fields[1].performTextInput(password)
    onNodeWithTag("LoginScreen.Button.Login").performClick()
}

@OptIn(ExperimentalTestApi::class)
fun AndroidComposeUiTest<*>.typePin(pin: String) = pin.forEach { onNodeWithTag("PinValueItem_$it", useUnmergedTree = true).performClick(); waitForIdle() }

/** Logs in and sets the PIN [pin] twice (the phone has no fingerprint sensor), then waits for Home's bottom bar. */
@OptIn(ExperimentalTestApi::class)
fun AndroidComposeUiTest<*>.logInWithPin(email: String = "ann@example.com", password: String = "secret123", pin: String = "1357") {
    logIn(email, password)
    awaitText("Set a PIN code")
    typePin(pin)
    awaitText("Repeat the PIN code")
    typePin(pin)
    awaitTag("BottomNavBar.Item.More")
}
