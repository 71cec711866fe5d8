package com.valvonix.partners.auth

import androidx.compose.ui.test.AndroidComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import com.valvonix.partners.MainActivity
import com.valvonix.partners.awaitText
import com.valvonix.partners.logIn
import com.valvonix.partners.typePin
import com.valvonix.partners.runApp
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A pre_trader completes the profile after the PIN, picks the Agent model, goes through the three-step application (empty step 1 is refused) and lands on Home as a partner. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class PartnerApplicationTest {

    @Test
    fun aPreTraderCompletesTheProfileAndStartsTheAgentApplication() =
        runApp(prepare = {
            TimeZone.setDefault(TimeZone.getTimeZone("America/New_York")) // west of UTC, where the picked day must stay that day
            it.state.newUser("bob@example.com", "secret123", "Bob", "Ray", "pre_trader")
        }) { stub ->
            logIn("bob@example.com", "secret123")
            awaitText("Set a PIN code")
            repeat(2) { typePin("1357") }
            awaitText("Full registration")
            onAllNodes(hasSetTextAction())[2].performTextInput("701234567")
            onNodeWithTag("FullRegistrationScreen.Button.GetFullAccess", useUnmergedTree = true).performScrollTo().performClick()

            awaitText("Webmaster")
            onNodeWithText("Agent").performClick()
            awaitText("Country of residence")
            onNodeWithText("Continue").performScrollTo().performClick()
            awaitText("This field cannot be empty")
            val user = stub.state.userByEmail("bob@example.com")!!
            assertEquals(emptySet<String>(), user.roles)
            assertEquals("Bob", user.firstName)

            pick("Country of residence", "Albania")
            pick("Language", "English")
            pick("DD.MM.YYYY", " 1, ", "01.") // a day cell reads "Monday, December 1, 2008"; the 1st is never after the latest date
            onNode(hasSetTextAction()).performTextInput("bobray")
            onNodeWithText("Continue").performScrollTo().performClick()
            awaitText("Trading signals")
            onNodeWithText("Trading signals").performClick()
            onNodeWithText("Continue").performScrollTo().performClick()
            awaitText("Become a partner")
            onNodeWithText("Become a partner").performScrollTo().performClick().performClick() // a double tap applies once
            awaitText("Search clients")
            assertEquals("mib", user.partner!!.kind)
            assertEquals(setOf("partner"), user.roles)
            // After the application the app refreshes its token (CreatePartnerTokenRefresher).
            val sent = generateSequence { stub.server.takeRequest(1, TimeUnit.SECONDS) }.map { it.path + it.body.readUtf8() }.toList()
            assertEquals(1, sent.count { "affiliate/partners" in it })
            val post = sent.indexOfFirst { "affiliate/partners" in it }
            assertTrue(sent[post], "\"country\":\"Albania\"" in sent[post])
            assertTrue(sent.drop(post).any { "\"grant_type\":\"refresh_token\"" in it })
        }

    /** A plain click does not reach the select's handler; its semantics click does. */
    private fun AndroidComposeUiTest<MainActivity>.pick(select: String, item: String, shown: String = item) {
        onNodeWithText(select).performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        awaitText(item)
        onAllNodesWithText(item, substring = true)[0].performClick()
        awaitText(shown)
    }
}
