/*
 * Checks that the profile hub follows server state. A fresh partner sees only the email step
 * enabled. The test then edits the stub user directly, leaves and reopens the profile, and expects
 * the later steps enabled.
 */
package com.valvonix.partners.profile

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.valvonix.partners.awaitText
import com.valvonix.partners.awaitTag
import com.valvonix.partners.runApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.backend.Document
import java.time.Instant

/** The profile hub shows each verification step as the server has it; a step opens once the ones before it are done. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ProfileHubTest {

    @Test
    fun stepsFollowTheServerAndOpenInOrder() = runApp(prepare = { it.partner() }) { stub ->
        logInAndOpenProfile()
        awaitText("ann@example.com")
        onNodeWithText("Email").assertIsEnabled()
        onNodeWithText("Phone").assertIsNotEnabled()
        onNodeWithText("Document").assertIsNotEnabled()
        onNodeWithText("Payment system").assertIsNotEnabled()

        // The stub state is changed under its own lock because the stub keeps serving the app's
        // requests while this block runs.
        synchronized(stub.state) {
            val u = stub.state.users.single()
            u.confirmedEmail = true
            u.phoneIdentity = "35799123456"
            // A phone identity with no pending order is the stub's form of a confirmed phone.
            u.phoneOrder = null
            u.documents += Document("doc-1", "accepted", Instant.now(), "X123", emptyMap())
            u.paymentInstruments += "requested"
        }
        // Leaving and reopening the profile makes the hub load again; waiting for the phone number
        // shows the new state arrived before enabled states are asserted.
        onNodeWithTag("NavBar.Icon.Arrow").performClick()
        awaitTag("NavBar.Icon.Profile")
        onNodeWithTag("NavBar.Icon.Profile").performClick()
        awaitText("35799123456")
        onNodeWithText("Phone").assertIsEnabled()
        onNodeWithText("Document").assertIsEnabled()
        onNodeWithText("Payment system").assertIsEnabled().performClick()
        awaitText("Payment methods")
    }
}
