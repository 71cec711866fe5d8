package com.valvonix.partners.profile

import android.content.Intent
import androidx.compose.ui.test.AndroidComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.sdk.getidlib.ui.activity.GetIdActivity
import com.valvonix.partners.MainActivity
import com.valvonix.partners.awaitTag
import com.valvonix.partners.awaitText
import com.valvonix.partners.logInWithPin
import org.robolectric.Shadows.shadowOf
import stub.backend.PhoneOrder
import stub.backend.StubBackend
import stub.backend.User

/** A partner (email not yet confirmed, phone +357 99 123456 given at sign-up) with the password secret123. */
fun StubBackend.partner(): User = state.newUser("ann@example.com", "secret123", "Ann", "Lee").also {
    state.newPartner(it, "mib")
    it.phoneOrder = PhoneOrder("order-1", "35799123456")
}

/** Logs in, sets the PIN and opens the profile from Home. */
@OptIn(ExperimentalTestApi::class)
fun AndroidComposeUiTest<MainActivity>.logInAndOpenProfile() {
    logInWithPin()
    awaitTag("NavBar.Icon.Profile")
    onNodeWithTag("NavBar.Icon.Profile").performClick()
    awaitText("Passport or ID card")
}

/** Waits for the app to start the ID-verification flow and gives the intent it started it with. */
@OptIn(ExperimentalTestApi::class)
fun AndroidComposeUiTest<MainActivity>.awaitVerificationStart(): Intent {
    var started: Intent? = null
    waitUntil(timeoutMillis = 30_000) {
        started = generateSequence { shadowOf(activity!!).nextStartedActivity }.firstOrNull { it.component?.className == GetIdActivity::class.java.name }
        started != null
    }
    return started!!
}
