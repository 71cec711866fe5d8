/*
 * Drives the partner-change screens from More → Partnership against change requests seeded in
 * prepare. The first test checks the limits text derived from one accepted request dated ten days
 * back, rejects a three-character code, shows the server's message for an unknown code and cancels
 * the pending request, which ends as canceled in the stub. The second test turns the pending
 * request to rejected while the confirm dialog is open, so the cancel fails and the fail screen
 * leads to the live chat.
 */
package com.valvonix.partners.partnership

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.valvonix.partners.addPartner
import com.valvonix.partners.awaitText
import com.valvonix.partners.runApp
import java.time.Instant
import java.time.temporal.ChronoUnit.DAYS
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.backend.ChangeRequest

/**
 * The rules: the limits text counts accepted changes and days since the last; a code must be 4–20 characters;
 * an unknown code shows the server's detail; a pending request is cancelled from its sheet.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class PartnershipRulesTest {
    @Test
    fun limitsCodeCheckUnknownCodeAndCancelling() = runApp(prepare = {
        it.addPartner()
        it.state.users[0].changeRequests += ChangeRequest(7, "PBOB1", Instant.now().minus(10, DAYS)).apply { status = "accepted" }
        it.state.users[0].changeRequests += ChangeRequest(8, "PBOB2", Instant.now())
    }) { stub ->
        openPartnership()
        // With one accepted change and one pending change in the stub, the screen reports two
        // changes left.
        awaitText("Partner changes left: 2.")
        // The accepted change is ten days old and 20 days remain, so the wait runs 30 days from
        // the last accepted change; the pending request dated today does not restart it.
        awaitText("Days until the next change: 20.")
        // ab1 has three characters, below the four-character minimum.
        onNode(hasSetTextAction()).performTextInput("ab1")
        awaitText("The code is not valid")
        // Replacement clears ab1 before typing. nosuchcode has ten characters, so it passes the
        // length rule and reaches the server.
        onNode(hasSetTextAction()).performTextReplacement("nosuchcode")
        onNodeWithText("Submit").performClick()
        awaitText("There is no other partner with this code")
        // This dismisses the unknown-code message before the request list is used.
        onNodeWithText("Cancel").performClick()
        // In progress is scrolled into view and opens the pending request PBOB2.
        onNodeWithText("In progress").performScrollTo().performClick()
        awaitText("PBOB2")
        onNodeWithText("Cancel").performClick()
        awaitText("Cancel the request to change your partner?")
        onNodeWithText("OK").performClick()
        awaitText("The request has been cancelled")
        onNodeWithText("Close").performClick()
        awaitText("Cancelled") // the list is read again
        // The accepted request keeps its status, and only the pending one changes, in the stub's
        // spelling canceled.
        assertEquals(listOf("accepted", "canceled"), synchronized(stub.state) { stub.state.users[0].changeRequests.map { it.status } })
    }
}

/** A request decided while its sheet was open can't be cancelled: the fail screen leads to the chat. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class PartnershipCancelFailTest {
    @Test
    fun aDecidedRequestFailsToCancelAndTheChatOpens() = runApp(prepare = {
        it.addPartner()
        it.state.users[0].changeRequests += ChangeRequest(8, "PBOB2", Instant.now())
    }) { stub ->
        openPartnership()
        onNodeWithText("In progress").performScrollTo().performClick()
        awaitText("PBOB2")
        onNodeWithText("Cancel").performClick()
        // The status changes under the stub's lock after the confirm dialog opens and before OK,
        // so the request is already decided when the cancel reaches the server.
        synchronized(stub.state) { stub.state.users[0].changeRequests[0].status = "rejected" }
        onNodeWithText("OK").performClick()
        awaitText("The request could not be cancelled")
        onNodeWithText("Change partner").performClick()
        awaitText("Live chat")
    }
}
