/*
 * Seeds a user whose extra argument is the partner_fr role, logs in with the password, sets a PIN
 * and then waits for the two texts of the Disable screen.
 */
package com.valvonix.partners.account

import androidx.compose.ui.test.AndroidComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.valvonix.partners.MainActivity
import com.valvonix.partners.awaitText
import com.valvonix.partners.logIn
import com.valvonix.partners.typePin
import com.valvonix.partners.runApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A user whose token carries the partner_fr role is sent to the Disable screen after the PIN. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class DisabledAccountTest {

    @Test
    fun aPartnerFrUserSeesTheDisabledScreen() =
        runApp(prepare = { it.state.newUser("fr@example.com", "secret123", "Fran", "Roe", "partner_fr") }) {
            logIn("fr@example.com", "secret123")
            awaitText("Set a PIN code")
            // The same PIN is typed twice, to enter it and repeat it, before the Disable screen is
            // expected.
            repeat(2) { typePin("1357") }
            awaitText("Service unavailable")
            // Both texts must appear; the second shows that the screen points the user to the
            // other app.
            awaitText("Go to the Valvonix app")
        }
}
