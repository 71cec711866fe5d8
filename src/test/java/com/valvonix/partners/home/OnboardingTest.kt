/*
 * Logs in a partner, opens More, scrolls the menu to the Tour of the main screen entry and starts
 * the Home tour from its bottom sheet. It then steps through the tooltips by their counters, from
 * 1/7 to 7/7, until Finish opens the closing sheet.
 */
package com.valvonix.partners.home

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import com.valvonix.partners.addPartner
import com.valvonix.partners.awaitText
import com.valvonix.partners.logInWithPin
import com.valvonix.partners.runApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The server menu's onboarding_main_page link offers the tour of Home; the partner walks its seven tooltips to the end sheet. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    @Test
    fun theOnboardingLinkOffersTheTourOfHome() {
        runApp(prepare = { it.addPartner() }) {
            logInWithPin()
            awaitText("Ann Lee")
            onNodeWithTag("BottomNavBar.Item.More").performClick()
            awaitText("Partnership")
            // The entry can lie below the visible part of the menu, so the scrollable container is
            // moved to it before the click.
            onNode(hasScrollAction()).performScrollToNode(hasText("Tour of the main screen"))
            onNodeWithText("Tour of the main screen").performClick()
            awaitText("Take a short tour of the main screen.")
            onNodeWithTag("OnBoardingHomeStartBottomSheet.Button.Ok").performClick()
            awaitText("1/7")
            // Each Next click must advance the counter by exactly one. Steps 2 through 7 take six
            // clicks in all.
            for (step in 2..7) {
                // OnClick is invoked as a semantics action rather than a simulated touch, so it
                // does not depend on where the tooltip's button sits on screen.
                onNodeWithText("Next").performSemanticsAction(SemanticsActions.OnClick)
                awaitText("$step/7")
            }
            // At 7/7 the button reads Finish instead of Next.
            onNodeWithText("Finish").performSemanticsAction(SemanticsActions.OnClick)
            awaitText("That's it!")
        }
    }
}
