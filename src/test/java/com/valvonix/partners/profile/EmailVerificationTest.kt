/*
 * Drives the app against the stub backend for a partner whose email is not confirmed. The test
 * opens the email step from the profile, has the stub send a code, types a wrong code and then the
 * right one, and finally checks the stub's user record.
 */
package com.valvonix.partners.profile

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.valvonix.partners.awaitText
import com.valvonix.partners.runApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The partner confirms the sign-up email with the code the server sends: a wrong code is refused under the field. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class EmailVerificationTest {

    @Test
    fun theSentCodeConfirmsTheEmailAndLeadsToThePhone() = runApp(prepare = { it.partner() }) { stub ->
        logInAndOpenProfile()
        awaitText("ann@example.com")
        onNodeWithText("Email").performClick()
        awaitText("Send the code again")
        onNodeWithTag("EmailConfirmScreen.Button.ResendCode").performClick()
        awaitText("A confirmation link has been sent to ann@example.com")
        onNodeWithText("OK").performClick()
        // The code is read from the stub's record of what it sent, so the test needs no fixed
        // value; the two !! fail the test if nothing was sent to that address.
        val code = stub.state.lastSent("ann@example.com")!!.code!!
        val input = onNodeWithTag("PinViewInvisibleInputField", useUnmergedTree = true)
        // The wrong code is picked so it always differs from the real one: 111111 if the sent code
        // is 000000, otherwise 000000.
        input.performTextInput(if (code == "000000") "111111" else "000000")
        awaitText("The code is incorrect")
        input.performTextInput(code)
        awaitText("Phone verification")
        val u = stub.state.users.single()
        assertTrue(u.confirmedEmail)
        // Confirming the email clears the stub user's pending email order.
        assertEquals(null, u.emailOrder)
    }
}
