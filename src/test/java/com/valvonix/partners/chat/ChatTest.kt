package com.valvonix.partners.chat

import android.content.Intent
import androidx.compose.ui.test.AndroidComposeUiTest
import androidx.compose.ui.test.AndroidComposeUiTestEnvironment
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.valvonix.partners.MainActivity
import com.valvonix.partners.awaitText
import com.valvonix.partners.more.addPartner
import com.valvonix.partners.more.logInAsPartner
import com.valvonix.partners.runApp
import com.valvonix.partners.webview.loadedUrl
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.backend.StubBackend

/**
 * [runApp] whose composition coroutines resume on the main thread, as on a device: the default test dispatcher
 * (unconfined) resumes a bottom-sheet collector on the worker thread that showed the sheet, and touching views there throws.
 */
@OptIn(ExperimentalTestApi::class)
internal fun runAppWithSheets(prepare: (StubBackend) -> Unit = {}, block: AndroidComposeUiTest<MainActivity>.(StubBackend) -> Unit) {
    val stub = StubBackend().start().also { it.useInApp(); prepare(it) }
    var scenario: ActivityScenario<MainActivity>? = null
    try {
        AndroidComposeUiTestEnvironment(StandardTestDispatcher()) { var a: MainActivity? = null; scenario?.onActivity { a = it }; a }.runTest {
            scenario = ActivityScenario.launch(Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java))
            block(stub)
        }
    } finally {
        scenario?.close()
        stub.stop()
    }
}

/** Support: the Chat tab opens the live chat page. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ChatTest {

    @Test
    fun theChatTabOpensTheLiveChatPage() = runApp(prepare = { it.addPartner() }) { stub ->
        logInAsPartner()
        onNodeWithTag("BottomNavBar.Item.Chat").performClick()
        awaitText("Live chat")
        onNodeWithText("Live chat").performClick()
        assertEquals(stub.url + "web/chat2desk.html", loadedUrl())
    }
}

/** Someone whose login failed the security check gets support, with a close action back to the start. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ChatAfterFailedLoginTest {
    @Test
    fun afterAFailedSecurityCheckSupportOffersTheWayBackToTheStart() =
        runAppWithSheets(prepare = { it.addPartner(); it.state.recaptchaScore = 0.1 }) {
            awaitText("I already have an account")
            onNodeWithText("I already have an account").performClick()
            awaitText("Forgot")
            val fields = onAllNodes(hasSetTextAction())
            fields[0].performTextInput("ann@example.com")
            fields[1].performTextInput("secret123")
            onNodeWithTag("LoginScreen.Button.Login").performClick()
            awaitText("Security check failed")
            onNodeWithText("OK").performClick()
            awaitText("Live chat")
            val icons = onAllNodes(hasClickAction() and hasContentDescription("")) // the nav bar's close action is the top one
            icons[icons.fetchSemanticsNodes().withIndex().minBy { it.value.boundsInRoot.top }.index].performClick()
            awaitText("I already have an account")
        }
}
