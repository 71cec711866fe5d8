/*
 * Holds a helper that creates a partner able to use 2FA, and two flows run through the app. In the
 * first, 2FA is already on: login asks for an authenticator code, an old code is refused, and the
 * current one completes login with an MFA token grant. In the second, turning 2FA on with a
 * confirmed phone requires an SMS code first. Only one SMS goes out, a wrong code is refused, and
 * the right one leads to the authenticator set-up.
 */
package com.valvonix.partners.security

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.valvonix.partners.awaitText
import com.valvonix.partners.runApp
import com.valvonix.partners.logIn
import com.valvonix.partners.logInWithPin
import com.valvonix.partners.awaitTag
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.backend.Crypto
import stub.backend.Document
import stub.backend.StubBackend
import stub.backend.User

/** A partner with a confirmed email and an accepted document, so 2FA is open to them. */
internal fun verifiedPartner(stub: StubBackend): User = stub.state.newUser("ann@example.com", "secret123", "Ann", "Lee").also {
    it.confirmedEmail = true
    // The document is dated by the stub's clock, the same clock the tests use to compute TOTP
    // codes.
    it.documents += Document("doc-1", "accepted", stub.state.now(), "AB123456", emptyMap())
    stub.state.newPartner(it, "mib")
}

/** With 2FA on, the login goes through the MFA step: an old code is refused, the current one gives full tokens, then PIN creation. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class MfaLoginTest {

    @Test
    fun withTwoFaOnTheLoginAsksForTheCodeAndRefusesAnOldOne() = runApp(prepare = { verifiedPartner(it).totpSecret = Crypto.base32Secret() }) { stub ->
        logIn("ann@example.com", "secret123")
        awaitText("Enter the code from your authenticator app")
        val secret = stub.state.users.first().totpSecret!!
        awaitTag("PinViewInvisibleInputField")
        // A code computed for 300 seconds before the stub's current time plays the old code that
        // must be refused.
        onNodeWithTag("PinViewInvisibleInputField", useUnmergedTree = true).performTextInput(Crypto.totp(secret, stub.state.now().epochSecond - 300))
        awaitText("The code is incorrect")
        // Replacement rather than input clears the refused digits before the current code goes in.
        onNodeWithTag("PinViewInvisibleInputField", useUnmergedTree = true).performTextReplacement(Crypto.totp(secret, stub.state.now().epochSecond))
        awaitText("Set a PIN code")
        // Collects the bodies of the token requests the stub received; one must carry the MFA
        // grant type, and the whole list becomes the failure message.
        val grants = generateSequence { stub.server.takeRequest(1, TimeUnit.SECONDS) }
            .filter { it.path!!.contains("v1/auth/token") }.map { it.body.readUtf8() }.toList()
        assertTrue(grants.toString(), grants.any { "grant-type:mfa" in it })
    }
}

/** Turning 2FA on with a confirmed phone first asks for an SMS code: no second code during the cooldown, a wrong code is refused, the right one opens the authenticator set-up. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class MfaStepUpTest {

    @Test
    fun theSmsStepSendsOneCodePerCooldownAndRefusesAWrongOne() = runApp(prepare = { verifiedPartner(it).phoneIdentity = "35799123456" }) { stub ->
        logInWithPin("ann@example.com", "secret123")
        onNodeWithText("More").performClick()
        awaitText("Security")
        onNodeWithText("Security").performClick()
        awaitText("Change password")
        onNodeWithTag("SecurityScreen.2fa").performClick()
        awaitText("Enable two-factor authentication")
        onNodeWithText("Enable two-factor authentication").performClick()
        awaitText("Get the code via SMS")
        onNodeWithText("Get the code via SMS").performClick()
        awaitText("You can request a new code")
        // Tapping the sent-code entry opens the code field without requesting another SMS.
        onNodeWithText("Code sent via SMS").performClick()
        awaitTag("PinViewInvisibleInputField")
        onNodeWithTag("PinViewInvisibleInputField", useUnmergedTree = true).performTextInput("000000")
        awaitText("The code is incorrect")
        // Exactly one message to the phone in the stub outbox shows the request was sent once
        // during the cooldown.
        assertEquals(1, stub.state.outbox.count { it.to == "35799123456" })
        // The right code is the one the stub last sent to that number, replacing the wrong digits.
        onNodeWithTag("PinViewInvisibleInputField", useUnmergedTree = true).performTextReplacement(stub.state.lastSent("35799123456")!!.code!!)
        awaitText("Step 3.")
    }
}
