/*
 * Drives the login form twice against one seeded user. A wrong password brings up the server's
 * error dialog, and the right one reaches the PIN screen. The test then drains the stub server's
 * recorded requests and checks that both attempts reached v1/auth/token carrying the email and a
 * password field.
 */
package com.valvonix.partners.auth

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.valvonix.partners.awaitText
import com.valvonix.partners.runApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/** A user with an account logs in from the start screen with email and password. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Test
    fun aWrongPasswordShowsTheServersMessageAndTheRightOneLeadsToPinCreation() =
        runApp(prepare = { it.state.newUser("ann@example.com", "secret123", "Ann", "Lee") }) { stub ->
            awaitText("I already have an account")
            onNodeWithText("I already have an account").performClick()
            awaitText("Forgot")
            val fields = onAllNodes(hasSetTextAction())
            fields[0].performTextInput("ann@example.com")
            fields[1].performTextInput("wrong123")
            onNodeWithTag("LoginScreen.Button.Login").performClick()
            awaitText("Wrong email or password")
            onNodeWithText("OK").performClick()

            // Only the password is swapped; the email field keeps what was typed before.
            fields[1].performTextReplacement("secret123")
            onNodeWithTag("LoginScreen.Button.Login").performClick()
            awaitText("Set a PIN code")
            // takeRequest returns null after one second with nothing queued, which ends the
            // sequence. Every recorded request is consumed here, so a later read of the queue
            // would see none of them.
            val logins = generateSequence { stub.server.takeRequest(1, TimeUnit.SECONDS) }
                .filter { it.path!!.contains("v1/auth/token") }.map { it.body.readUtf8() }.toList()
            // The expected count is 2, one per press of Login. Matching "password" with quotes
            // checks that it went as a JSON key.
            assertEquals(2, logins.count { it.contains("ann@example.com") && it.contains("\"password\"") })
        }
}
