package com.valvonix.partners.profile

import androidx.compose.ui.test.AndroidComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.valvonix.partners.MainActivity
import com.valvonix.partners.awaitText
import com.valvonix.partners.textsOnScreen
import stub.backend.PhoneOrder
import stub.backend.StubBackend
import stub.backend.User

/** A partner (email not yet confirmed, phone +357 99 123456 given at sign-up) with the password secret123. */
fun StubBackend.partner(): User = state.newUser("ann@example.com", "secret123", "Ann", "Lee").also {
    state.newPartner(it, "mib")
    it.phoneOrder = PhoneOrder("order-1", "35799123456")
}

/** Logs in with the password, sets the PIN 2580, declines biometrics and opens the profile from Home. */
@OptIn(ExperimentalTestApi::class)
fun AndroidComposeUiTest<MainActivity>.logInAndOpenProfile() {
    awaitText("I already have an account")
    onNodeWithText("I already have an account").performClick()
    awaitText("Forgot")
    val fields = onAllNodes(hasSetTextAction())
    fields[0].performTextInput("ann@example.com")
    fields[1].performTextInput("secret123")
    onNodeWithTag("LoginScreen.Button.Login").performClick()
    awaitText("Set a PIN code")
    "25802580".forEach { waitForIdle(); onNodeWithTag("PinValueItem_$it", useUnmergedTree = true).performClick() }
    val biometrics = hasTestTag("PinCreateScreen.AlertDialog.Button.Cancel")
    try {
        waitUntil(timeoutMillis = 15_000) { (onAllNodes(biometrics).fetchSemanticsNodes() + onAllNodes(hasTestTag("NavBar.Icon.Profile")).fetchSemanticsNodes()).isNotEmpty() }
    } catch (e: Throwable) { throw AssertionError("no Home after the PIN: ${textsOnScreen()}", e) }
    if (onAllNodes(biometrics).fetchSemanticsNodes().isNotEmpty()) onNode(biometrics).performClick()
    awaitTag("NavBar.Icon.Profile")
    onNodeWithTag("NavBar.Icon.Profile").performClick()
    awaitText("Passport or ID card")
}

@OptIn(ExperimentalTestApi::class)
fun AndroidComposeUiTest<*>.awaitTag(tag: String) =
    waitUntil(timeoutMillis = 15_000) { onAllNodes(hasTestTag(tag), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
