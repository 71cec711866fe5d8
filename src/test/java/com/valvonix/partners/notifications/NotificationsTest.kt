/*
 * Logs in partner Ann, whose stub inbox holds one message, and finds the bell as the rightmost
 * clickable node in the top 300 pixels. It opens the inbox and the message, then waits until the
 * message body shows and the stub records the message as read.
 */
package com.valvonix.partners.notifications

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.valvonix.partners.awaitText
import com.valvonix.partners.logInWithPin
import com.valvonix.partners.home.partnerWithAClient
import com.valvonix.partners.runApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.backend.User

/** The bell on Home opens the inbox; opening a message shows it and marks it read on the server. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    @Test
    fun theBellOpensTheInboxAndAMessageOpenedIsMarkedRead() {
        // Ann is created only inside prepare, so she is captured in a var for the later check of
        // her notification.
        var ann: User? = null
        runApp(prepare = { ann = it.partnerWithAClient().first }) { stub ->
            logInWithPin()
            awaitText("Ann Lee")
            // The bell is the rightmost button of the top bar.
            val bell = onAllNodes(hasClickAction()).fetchSemanticsNodes()
                .filter { it.boundsInRoot.top < 300f }.maxBy { it.boundsInRoot.right }
            // The chosen node is matched again by its semantics id, which selects exactly that
            // node.
            onNode(SemanticsMatcher("the bell") { it.id == bell.id }).performClick()
            awaitText("Notifications")
            awaitText("Payout sent")
            onNodeWithText("Payout sent").performClick()
            // Passing true searches the unmerged tree, where the body's tagged text node can be
            // found on its own.
            waitUntil(timeoutMillis = 10_000) { onAllNodes(hasTestTag("NotificationBottomSheet.Body.Text"), true).fetchSemanticsNodes().isNotEmpty() }
            // single() also requires that Ann still has exactly one notification, and readAt must
            // be set once the app has marked it read.
            waitUntil(timeoutMillis = 10_000) { synchronized(stub.state) { ann!!.notifications.single().readAt != null } }
        }
    }
}
