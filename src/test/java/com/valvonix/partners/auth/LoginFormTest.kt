package com.valvonix.partners.auth

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.valvonix.partners.addPartner
import com.valvonix.partners.awaitText
import com.valvonix.partners.more.paths
import com.valvonix.partners.runApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The login form's checks: empty fields keep Login off, the hints complete the email, a malformed one is refused before sending. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class LoginFormTest {

    @Test
    fun hintsCompleteTheEmailAndAMalformedOneIsNotSent() =
        runApp(prepare = { it.addPartner() }) { stub ->
            awaitText("I already have an account")
            onNodeWithText("I already have an account").performClick()
            awaitText("Forgot")
            onNodeWithTag("LoginScreen.Button.Login").assertIsNotEnabled()
            val fields = onAllNodes(hasSetTextAction())
            fields[0].performTextInput("ann@gm")
            awaitText("ann@gmail.com")
            onNodeWithText("ann@gmail.com").performClick()
            fields[0].assertTextContains("ann@gmail.com")

            // Replacement rather than input, so the hinted address is overwritten instead of
            // appended to.
            fields[0].performTextReplacement("ann@example")
            fields[1].performTextInput("secret123")
            onNodeWithTag("LoginScreen.Button.Login").performClick()
            awaitText("Enter a valid email")
            // This compares against an empty list rather than asserting isEmpty, so a failure
            // prints the auth paths that were sent.
            assertEquals(emptyList<String>(), stub.paths().filter { it.contains("v1/auth/token") })
        }
}
