/*
 * Checks the withdrawal gate for a partner whose email is not confirmed. Tapping Withdrawal on
 * Home shows a verify prompt, and its button opens email confirmation for the partner's address.
 */
package com.valvonix.partners.profile

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import com.valvonix.partners.awaitText
import com.valvonix.partners.runApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Withdrawal from Home asks an unverified partner to verify first, and leads to the email step. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class WithdrawalGateTest {

    @Test
    fun anUnverifiedPartnerIsSentToVerifyTheEmail() = runApp(prepare = { it.partner() }) {
        logInAndOpenProfile()
        // The arrow leaves the profile for Home, where the Withdrawal row is.
        onNodeWithTag("NavBar.Icon.Arrow").performClick()
        awaitText("Withdrawal")
        onNodeWithText("Withdrawal").performSemanticsAction(SemanticsActions.OnClick) // the row lays out with zero size under Robolectric
        awaitText("Withdrawals are available only for verified accounts.")
        // Text and a click action together select the button, not some other node showing the same
        // words.
        onNode(hasText("Verify your account") and hasClickAction()).performClick()
        awaitText("Email confirmation")
        awaitText("ann@example.com")
    }
}
