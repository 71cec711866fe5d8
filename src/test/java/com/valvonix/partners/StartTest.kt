package com.valvonix.partners

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app starts logged out: the splash, then the start screen with its two ways in; a deep link opens its screen. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun aLoggedOutUserGoesFromTheSplashToTheStartScreen() = runApp {
        awaitText("Become a partner")
        onNodeWithText("I already have an account").assertExists()
    }

    @Test
    fun theSignupDeepLinkOpensTheRegistrationScreen() = runApp("com.valvonix.partners://signup") {
        awaitText("Fill in a few details to become a partner.")
    }
}
