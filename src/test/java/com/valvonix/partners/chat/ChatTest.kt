/*
 * Drives the app under Robolectric through runApp against a stub backend and checks two routes
 * into support. A logged-in partner taps the Chat tab and its Live chat entry, which must load the
 * chat page from the stub's base URL. A login rejected by the security check leads to support, and
 * the close action there returns to the account start screen.
 */
package com.valvonix.partners.chat

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.valvonix.partners.awaitText
import com.valvonix.partners.addPartner
import com.valvonix.partners.logInWithPin
import com.valvonix.partners.runApp
import com.valvonix.partners.webview.loadedUrl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Support: the Chat tab opens the live chat page. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ChatTest {

    @Test
    fun theChatTabOpensTheLiveChatPage() = runApp(prepare = { it.addPartner() }) { stub ->
        logInWithPin()
        onNodeWithTag("BottomNavBar.Item.Chat").performClick()
        awaitText("Live chat")
        onNodeWithText("Live chat").performClick()
        // loadedUrl gives the page the web view was asked to load. The expected value is the
        // stub's URL joined with the page path, so the page must come from the stub server rather
        // than an outside host.
        assertEquals(stub.url + "web/chat2desk.html", loadedUrl())
    }
}

/** Someone whose login failed the security check gets support, with a close action back to the start. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ChatAfterFailedLoginTest {
    @Test
    fun afterAFailedSecurityCheckSupportOffersTheWayBackToTheStart() =
        runApp(prepare = { it.addPartner(); it.state.recaptchaScore = 0.1 }) {
            awaitText("I already have an account")
            onNodeWithText("I already have an account").performClick()
            awaitText("Forgot")
            // The login screen's text fields are taken in screen order: the first gets the email
            // and the second the password.
            val fields = onAllNodes(hasSetTextAction())
            fields[0].performTextInput("ann@example.com")
            fields[1].performTextInput("secret123")
            onNodeWithTag("LoginScreen.Button.Login").performClick()
            awaitText("Security check failed")
            onNodeWithText("OK").performClick()
            awaitText("Live chat")
            val icons = onAllNodes(hasClickAction() and hasContentDescription("")) // the nav bar's close action is the top one
            // Several clickable icons match the empty description. withIndex keeps each node's
            // position in the icons collection, so the index of the node with the smallest top
            // edge maps back to the node to click.
            icons[icons.fetchSemanticsNodes().withIndex().minBy { it.value.boundsInRoot.top }.index].performClick()
            awaitText("I already have an account")
        }
}
