/*
 * Seeds one user whose locked flag is set, logs in with email and password, and waits for the
 * "Dear client" text of the blocked screen.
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
import com.valvonix.partners.runApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A user whose profile is locked is held on the blocked screen right after login. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class BlockedUserTest {

    @Test
    fun aLockedUserIsHeldOnTheBlockedScreen() =
        runApp(prepare = { it.state.newUser("lock@example.com", "secret123", "Lou", "Ock").locked = true }) {
            // This is a password login only, with no PIN step: the blocked screen is expected
            // straight after it.
            logIn("lock@example.com", "secret123")
            awaitText("Dear client")
        }
}
