/*
 * Logs in a partner, opens the language picker from More, picks Farsi and taps Done. It then
 * checks three results: the stub's first user holds locale fa, the menu reports the new language,
 * and the bottom bar is laid out right to left, with Home to the right of More.
 */
package com.valvonix.partners.language

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isNotEnabled
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import com.valvonix.partners.awaitText
import com.valvonix.partners.addPartner
import com.valvonix.partners.logInWithPin
import com.valvonix.partners.runApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A partner changes the app's language from the More menu: the office locale is saved and the UI turns right-to-left. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ChangeLanguageTest {

    @Test
    fun choosingFarsiSavesTheLocaleAndTurnsTheUiRightToLeft() = runApp(prepare = { it.addPartner() }) { stub ->
        logInWithPin()
        onNodeWithTag("BottomNavBar.Item.More").performClick()
        awaitText("Partnership")
        // Scrolling to this exact row also confirms that English is the starting language.
        onNode(hasScrollAction()).performScrollToNode(hasText("Current language: English"))
        onNodeWithText("Language").performClick()
        awaitText("فارسی")
        onNodeWithText("فارسی").performClick()
        onNodeWithText("Done").performClick()
        waitUntil(timeoutMillis = 15_000) { // stored: Done is off and no longer loading
            onAllNodes(hasText("Done") and isNotEnabled()).fetchSemanticsNodes().isNotEmpty() &&
                onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).fetchSemanticsNodes().isEmpty()
        }
        // The stub's state is read under its own lock, since the app's requests can change it
        // while the test runs.
        assertEquals("fa", synchronized(stub.state) { stub.state.users[0].locale })
        // System back is dispatched on the UI thread to leave the picker and return to the More
        // menu.
        runOnUiThread { activity!!.onBackPressedDispatcher.onBackPressed() }
        awaitText("Current language: فارسی")
        // In a left-to-right bar Home comes before More, so a larger left edge for Home shows that
        // the order has flipped.
        assertTrue(onNodeWithTag("BottomNavBar.Item.Home").getBoundsInRoot().left > onNodeWithTag("BottomNavBar.Item.More").getBoundsInRoot().left)
    }
}
