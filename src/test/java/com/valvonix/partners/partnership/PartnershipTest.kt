/*
 * Lets partner Ann move to Bob's code from More → Partnership, typing the code in lower case with
 * spaces around it. It checks that the request is sent, that Home opens and that the stub holds
 * one change request with Bob's code and status initial.
 */
package com.valvonix.partners.partnership

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.valvonix.partners.addPartner
import com.valvonix.partners.awaitTag
import com.valvonix.partners.awaitText
import com.valvonix.partners.logInWithPin
import com.valvonix.partners.runApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.backend.StubBackend

/** Bob, a second partner; his promo code is the one Ann moves to. */
internal fun StubBackend.addBob() = state.newPartner(state.newUser("bob@example.com", "secret123", "Bob", "Ray"), "mib").promoCode

/**
 * Shared by both partnership test files: it logs in with the PIN, opens More and then Partnership,
 * and returns only once the code prompt shows, so callers start on the code form.
 */
@OptIn(ExperimentalTestApi::class)
internal fun androidx.compose.ui.test.AndroidComposeUiTest<*>.openPartnership() {
    logInWithPin()
    onNodeWithTag("BottomNavBar.Item.More").performClick()
    awaitText("Partnership")
    onNodeWithText("Partnership").performClick()
    awaitText("Enter the partner code")
}

/** A partner moves to another partner by his code from More → Partnership: the request is sent and Home opens. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class PartnershipTest {
    @Test
    fun anotherPartnersCodeIsAcceptedAndHomeOpens() {
        // code is set in prepare, before the UI steps run, so lateinit holds a value when it is
        // read.
        lateinit var code: String
        runApp(prepare = { it.addPartner(); code = it.addBob() }) { stub ->
            openPartnership()
            // The final check expects Bob's code exactly, so neither the spaces nor the lower case
            // typed here may reach the stored request.
            onNode(hasSetTextAction()).performTextInput(" ${code.lowercase()} ")
            onNodeWithText("Submit").performClick()
            awaitText("Request sent")
            onNodeWithText("Home").performClick()
            // The More tab appears once the bottom bar, and with it Home, is back on screen.
            awaitTag("BottomNavBar.Item.More")
            assertEquals(listOf(code to "initial"), synchronized(stub.state) { stub.state.users[0].changeRequests.map { it.code to it.status } })
        }
    }
}
