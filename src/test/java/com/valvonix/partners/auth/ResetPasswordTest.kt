/*
 * Opens the login form, follows "Forgot password?", sends the seeded user's email from the
 * recovery screen and dismisses the confirmation, which returns to the login form. The last check
 * asks the stub for the last message recorded for that address. If nothing was sent, lastSent
 * gives null and the assertion fails on null instead of throwing.
 */
package com.valvonix.partners.auth

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.valvonix.partners.awaitText
import com.valvonix.partners.runApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A forgotten password: the login screen has the server send the reset instructions. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ResetPasswordTest {

    @Test
    fun forgotPasswordSendsTheResetInstructions() =
        runApp(prepare = { it.state.newUser("ann@example.com", "Secret123", "Ann", "Lee") }) { stub ->
            awaitText("I already have an account")
            onNodeWithText("I already have an account").performClick()
            awaitText("Forgot password?")
            onNodeWithText("Forgot password?").performClick()
            awaitText("Password recovery")
            onNode(hasSetTextAction()).performTextInput("ann@example.com")
            onNodeWithTag("ResetPasswordScreen.Button.Send").performClick()
            awaitText("We have sent a password reset link to ann@example.com.")
            onNodeWithText("OK").performClick()
            // Seeing "Forgot password?" again shows that OK led back to the login form.
            awaitText("Forgot password?")
            assertEquals("Reset your password", stub.state.lastSent("ann@example.com")?.subject)
        }
}
