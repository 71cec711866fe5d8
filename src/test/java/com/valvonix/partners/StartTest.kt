package com.valvonix.partners

import androidx.compose.ui.test.AndroidComposeUiTestEnvironment
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stub.backend.StubBackend

/** A user who has never logged in sees the splash, and then the start screen with its two ways in. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun aLoggedOutUserGoesFromTheSplashToTheStartScreen() {
        val backend = StubBackend().start().apply { useInApp() }
        try {
            lateinit var activity: MainActivity
            AndroidComposeUiTestEnvironment { activity }.runTest {
                activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
                waitUntil(timeoutMillis = 20_000) {
                    onAllNodesWithText("Become a partner").fetchSemanticsNodes().isNotEmpty()
                }
                onNodeWithText("I already have an account").assertExists()
            }
        } finally {
            backend.stop()
        }
    }
}
