package com.valvonix.partners.home

import androidx.compose.ui.test.AndroidComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.valvonix.partners.awaitText
import stub.backend.StubBackend
import stub.backend.User

/** A partner (agent) Ann with one client, Bob; Ann's inbox holds one message. */
internal fun StubBackend.partnerWithAClient(): Pair<User, User> {
    val ann = state.newUser("ann@example.com", "secret123", "Ann", "Lee")
    state.newPartner(ann, "mib")
    val bob = state.newUser("bob@example.com", "secret123", "Bob", "Kim").also { it.referrerCode = ann.partner!!.promoCode }
    state.notify(ann, "Payout sent", "Your payout of \$10 is on its way.", null)
    return ann to bob
}

/** Logs Ann in from the start screen and creates the PIN 1357, which leads to Home. */
@OptIn(ExperimentalTestApi::class)
internal fun AndroidComposeUiTest<*>.logInToHome() {
    awaitText("I already have an account")
    onNodeWithText("I already have an account").performClick()
    awaitText("Forgot")
    val fields = onAllNodes(hasSetTextAction())
    fields[0].performTextInput("ann@example.com")
    fields[1].performTextInput("secret123")
    onNodeWithTag("LoginScreen.Button.Login").performClick()
    for (title in listOf("Set a PIN code", "Repeat the PIN code")) {
        awaitText(title)
        "1357".forEach { onNodeWithTag("PinValueItem_$it", useUnmergedTree = true).performClick() }
    }
    awaitText("Ann Lee")
}
