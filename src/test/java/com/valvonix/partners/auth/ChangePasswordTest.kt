/*
 * Starts the app from a reset_password deep link whose af_dp parameter carries the URL-encoded
 * portal link with token t1. The prepare block maps t1 to a new user and an expiry 600 seconds
 * after the stub's now. The test fills both password fields, confirms, dismisses the success
 * dialog and lands on login. It then checks that the stub stored the new password.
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
import java.net.URLEncoder

/** The reset link from the instructions opens the new-password form, with the rules it shows; the new password leads to login. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {

    @Test
    fun theResetLinkSetsANewPasswordThatFollowsTheShownRulesAndLeadsToLogin() = runApp(
        "com.valvonix.partners://reset_password?af_dp=" + URLEncoder.encode("https://portal.example?reset_password_token=t1", "UTF-8"),
        prepare = { it.state.resetTokens["t1"] = it.state.newUser("ann@example.com", "Secret123", "Ann", "Lee") to it.state.now().plusSeconds(600) },
    ) { stub ->
        awaitText("At least 8 characters, with upper and lower case letters and a digit")
        val fields = onAllNodes(hasSetTextAction())
        // Both fields get "Newpass12": nine characters, with upper and lower case and digits,
        // which meets every rule the screen shows.
        fields[0].performTextInput("Newpass12")
        fields[1].performTextInput("Newpass12")
        onNodeWithTag("ChangePasswordScreen.Button.Confirm").performClick()
        awaitText("Your password has been changed")
        onNodeWithText("OK").performClick()
        awaitText("Forgot password?")
        // This is read from the stub's state rather than the UI, so it proves that the server
        // received the new password.
        assertEquals("Newpass12", stub.state.userByEmail("ann@example.com")!!.password)
    }
}
