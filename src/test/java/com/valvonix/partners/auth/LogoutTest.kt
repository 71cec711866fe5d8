package com.valvonix.partners.auth

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.valvonix.partners.awaitText
import com.valvonix.partners.logIn
import com.valvonix.partners.runApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Logging out from the PIN screen asks first, then leads to the start screen. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp") // a phone's height: "Log out" sits below Robolectric's default 470dp
class LogoutTest {

    @Test
    fun loggingOutAsksFirstThenLeadsToTheStartScreen() = runApp(prepare = { it.state.newUser("ann@example.com", "Secret123", "Ann", "Lee") }) {
        logIn("ann@example.com", "Secret123")
        awaitText("Set a PIN code")
        onNodeWithText("Log out").performClick()
        awaitText("Do you want to log out?")
        onNodeWithText("Yes").performClick()
        awaitText("Become a partner")
    }
}
