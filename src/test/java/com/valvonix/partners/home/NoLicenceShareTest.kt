/*
 * Starts the app with a partner registered under the licence value none. It checks that Home shows
 * no cooperation model and still shows the Partner link card, but leaves its Share button
 * disabled.
 */
package com.valvonix.partners.home

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import com.valvonix.partners.awaitText
import com.valvonix.partners.logInWithPin
import com.valvonix.partners.runApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A partner with no licence has no link to share: Home's Share button is disabled. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class NoLicenceShareTest {

    @Test
    fun aPartnerWithoutALicenceCannotShare() {
        runApp(prepare = { it.state.newPartner(it.state.newUser("ann@example.com", "secret123", "Ann", "Lee"), "none") }) {
            logInWithPin()
            awaitText("No cooperation model")
            awaitText("Partner link")
            // Requiring both the text and a click action picks the button over any other Share
            // label. onNode also requires exactly one match.
            onNode(hasText("Share") and hasClickAction()).assertIsNotEnabled()
        }
    }
}
