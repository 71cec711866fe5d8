/*
 * Launches the app with two minimum versions in the stub config. At 264952, the app must stop
 * under the update sheet without reaching the welcome screen. At 264951, which the second test
 * treats as the app's own version 1.0.8, a logged-in partner can open Updates under More and read
 * that this is the latest version. A minimum one above the app's version blocks it, and an equal
 * one lets it through.
 */
package com.valvonix.partners.update

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import com.valvonix.partners.awaitText
import com.valvonix.partners.addPartner
import com.valvonix.partners.logInWithPin
import com.valvonix.partners.runApp
import com.valvonix.partners.textsOnScreen
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The config's minimum version above the app's keeps it on Splash under the forced-update sheet. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {

    @Test
    fun aMinimumVersionAboveTheAppsKeepsItOnSplashWithTheUpdateSheet() =
        runApp(prepare = { it.state.androidUsefulVersion = 264952 }) {
            awaitText("A new version of the app is available")
            awaitText("Update")
            // The missing welcome button shows that the app stayed on Splash rather than moving
            // past it under the sheet.
            assertFalse("I already have an account" in textsOnScreen())
        }
}

/** At the minimum version the app is usable and its Update screen says it is the latest. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class UpdateScreenTest {
    @Test
    fun atTheMinimumVersionTheUpdateScreenSaysItIsTheLatest() =
        runApp(prepare = { it.addPartner(); it.state.androidUsefulVersion = 264951 }) {
            logInWithPin()
            onNodeWithTag("BottomNavBar.Item.More").performClick()
            awaitText("Partnership")
            // Updates lies below the visible part of More, so the scrollable container is scrolled
            // to it before the click.
            onNode(hasScrollAction()).performScrollToNode(hasText("Updates"))
            onNodeWithText("Updates").performClick()
            awaitText("You have version 1.0.8, the latest.")
        }
}
