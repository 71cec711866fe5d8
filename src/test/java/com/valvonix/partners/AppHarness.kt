package com.valvonix.partners

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.AndroidComposeUiTest
import androidx.compose.ui.test.AndroidComposeUiTestEnvironment
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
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
    var scenario: ActivityScenario<MainActivity>? = null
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
        stub.stop()
    }
}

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
