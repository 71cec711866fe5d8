/*
 * Runs the app against a stub holding partner Ann with one client, Bob, and checks that Home shows
 * Ann's name, her Agent status and Bob's wallet among the recent registrations. It then opens the
 * client search sheet and types Bob's wallet number. The search request must carry that number as
 * wallet_id, and the result must disappear when the sheet is closed.
 */
package com.valvonix.partners.home

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.valvonix.partners.awaitText
import com.valvonix.partners.logInWithPin
import com.valvonix.partners.runApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.backend.User

/** A partner opens Home with the server's figures and searches a client from it. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @Test
    fun homeShowsThePartnersFiguresAndTheSearchFindsTheirClient() {
        // Bob exists only once prepare runs inside runApp, so he is captured in a nullable var and
        // read with !! in the UI steps.
        var bob: User? = null
        runApp(prepare = { bob = it.partnerWithAClient().second }) { stub ->
            logInWithPin()
            awaitText("Ann Lee")
            awaitText("Agent")
            awaitText("Wallet: ${bob!!.wallet}") // Bob in the last registrations
            onNodeWithText("Search clients").performScrollTo().performClick()
            awaitText("Find a client by email or wallet number.")
            // The referrer code excluded here is Ann's promo code, set on Bob in
            // partnerWithAClient, so the field showing it belongs to Home's card and not to the
            // sheet.
            val sheetField = hasSetTextAction() and !hasText(bob!!.referrerCode!!, substring = true) // not Home's partner-code card
            onAllNodes(sheetField)[0].performTextInput("${bob!!.wallet}")
            // A wallet number typed locks the email field (no longer editable), not the wallet field.
            onNode(sheetField).assertTextContains("${bob!!.wallet}")
            onNodeWithText("Search").performClick()
            awaitText("Registration date:")
            // Requests the stub received are drained one at a time, waiting up to a second for
            // each. generateSequence stops at the first null, so first throws if the client check
            // never arrives.
            val check = generateSequence { stub.server.takeRequest(1, java.util.concurrent.TimeUnit.SECONDS) }
                .first { it.path!!.contains("partner/client/check") }
            assertEquals("${bob!!.wallet}", check.requestUrl!!.queryParameter("wallet_id"))
            onNodeWithContentDescription("Close bottom sheet").performClick() // the sheet's close glyph
            // The sheet counts as closed once no node shows the result's Registration date label,
            // polled for up to ten seconds.
            waitUntil(timeoutMillis = 10_000) { onAllNodesWithText("Registration date:").fetchSemanticsNodes().isEmpty() }
        }
    }
}
