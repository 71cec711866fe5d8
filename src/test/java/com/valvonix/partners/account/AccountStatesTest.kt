/*
 * Logs in with a PIN as a user made a partner of kind "mib" while the
 * TECHNICAL_WORK_BOTTOM_SHEET_PARTNER feature is on, and expects the "Technical work" sheet. After
 * the sheet is closed, the Home item of the bottom bar must still be there. The prepare block only
 * seeds the feature flag and the user; the body drives the UI.
 */
package com.valvonix.partners.account

import androidx.compose.ui.test.AndroidComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.valvonix.partners.MainActivity
import com.valvonix.partners.awaitText
import com.valvonix.partners.logInWithPin
import com.valvonix.partners.runApp
import com.valvonix.partners.services.local_store.interactor.UserDataStoreInteractor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The technical-work sheet meets a partner on Home while the flag is on; closing it leaves Home. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class AccountStatesTest {

    @Test
    fun aPartnerMeetsTheTechnicalWorkSheetOnceOnHome() =
        runApp(prepare = {
            it.state.features += "TECHNICAL_WORK_BOTTOM_SHEET_PARTNER"
            it.state.newPartner(it.state.newUser("pat@example.com", "secret123", "Pat", "Kim"), "mib")
        }) {
            logInWithPin("pat@example.com", "secret123")
            awaitText("Technical work")
            onNodeWithText("Close").performClick()
            // Waits up to five seconds until no node reads "Technical work", so the Home check
            // runs only after the sheet has gone and not while it is still being removed.
            waitUntil(timeoutMillis = 5_000) { onAllNodesWithText("Technical work").fetchSemanticsNodes().isEmpty() }
            // assertExists checks only that the tagged Home item is in the tree, not that it is
            // selected.
            onNodeWithTag("BottomNavBar.Item.Home").assertExists()
        }
}
