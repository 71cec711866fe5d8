/*
 * Changes a confirmed phone number. The stub partner has email and phone confirmed and no pending
 * phone order. The test picks another country in the code picker, enters a national number, types
 * the SMS code the stub recorded and checks the identity the stub stored.
 */
package com.valvonix.partners.profile

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.valvonix.partners.awaitText
import com.valvonix.partners.runApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The partner with a confirmed phone gives a new number under another country code and confirms it with the code sent to it. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class PhoneVerificationTest {

    @Test
    fun aNewNumberIsConfirmedWithTheCodeSent() = runApp(prepare = {
        it.partner().apply { confirmedEmail = true; phoneIdentity = "35799123456"; phoneOrder = null }
    }) { stub ->
        logInAndOpenProfile()
        onNodeWithText("Phone").performClick()
        awaitText("Phone verification")
        onNodeWithText("Change").performClick()
        awaitText("New phone number")
        awaitText("+93")
        // The picker opens from the default +93 entry; choosing Albania must change the prefix to
        // +355, which the next wait checks.
        onNodeWithText("+93").performClick()
        awaitText("Albania (Albania)")
        onNodeWithText("Albania (Albania)").performClick()
        awaitText("+355")
        // The first node that accepts text is taken as the number field; the stub keys sent codes
        // by country code plus national number, so +355 and 672123456 give 355672123456.
        onAllNodes(hasSetTextAction())[0].performTextInput("672123456")
        onNodeWithTag("PhoneNewScreen.Button.Send").performClick()
        awaitText("Enter the code from the SMS")
        // The code is read from the stub's outbox next, so this waits until the stub has recorded
        // a message for that number, not just until the screen shows.
        waitUntil(timeoutMillis = 15_000) { stub.state.lastSent("355672123456") != null }
        onNodeWithTag("PinViewInvisibleInputField", useUnmergedTree = true).performTextInput(stub.state.lastSent("355672123456")!!.code!!)
        awaitText("Your phone number is confirmed")
        assertEquals("355672123456", stub.state.users.single().phoneIdentity)
    }
}
