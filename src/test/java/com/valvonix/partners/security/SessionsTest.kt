/*
 * Drives the app through runApp against a stub backend that is seeded before launch, then checks
 * the stub's own session records. The first test walks More, Security and Active sessions, ends
 * the other sessions through a confirmation dialog and checks that only the Android session stays
 * active. The second test waits for the app's real-time socket to attach to its session, revokes
 * that session on the stub side and expects the signed-out start screen. Every read or change of
 * stub.state is made inside synchronized(stub.state), so the test sees it consistently while the
 * app's requests are being served.
 */
package com.valvonix.partners.security

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.valvonix.partners.awaitText
import com.valvonix.partners.runApp
import com.valvonix.partners.logInWithPin
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.backend.Session
import stub.backend.StubBackend

/** A partner signed in on an iPhone too. */
private fun partnerWithIPhone(stub: StubBackend) {
    // Creates the user and its partner record. The session the app opens when it logs in is then
    // the Android one, and the seeded iPhone session is the only other.
    val u = stub.state.newUser("ann@example.com", "secret123", "Ann", "Lee").also { stub.state.newPartner(it, "mib") }
    // Seeds a second session for the same user, with device type "ios", that started 86_400
    // seconds (one day) before the stub's clock. This gives Active sessions another device to list
    // and to end.
    stub.state.sessions["iphone"] = Session("iphone", u, "ios", "Safari on iPhone", stub.state.now().minusSeconds(86_400))
}

/** The active sessions: this device and the others, the others ended after confirmation. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class SessionsTest {

    @Test
    fun theOtherSessionsAreListedAndEndedAfterConfirmation() = runApp(prepare = ::partnerWithIPhone) { stub ->
        logInWithPin("ann@example.com", "secret123")
        onNodeWithText("More").performClick()
        awaitText("Security")
        onNodeWithText("Security").performClick()
        awaitText("Active sessions")
        onNodeWithText("Active sessions").performClick()
        // The other session is listed by its name joined with the IP address the stub reports, and
        // the app's own session is listed as Android.
        awaitText("Safari on iPhone, 127.0.0.1")
        awaitText("Android")
        onNodeWithText("End all other sessions").performClick()
        awaitText("You will be signed out on all other devices.")
        onNodeWithText("Confirm").performClick()
        awaitText("Go to the main screen")
        // Collects one flag per still-active session, each true if the session is Android. Exactly
        // [true] means the iPhone session was ended and the app's own session was kept.
        assertEquals(listOf(true), synchronized(stub.state) { stub.state.sessions.values.filter { it.active }.map { it.deviceType == "android" } })
    }
}

/** While online and logged in the app holds the real-time socket; a session ended elsewhere (`session_deleted`) logs it out. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class SessionEndedTest {

    @Test
    fun aSessionEndedElsewhereLogsTheAppOut() = runApp(prepare = ::partnerWithIPhone) { stub ->
        logInWithPin("ann@example.com", "secret123")
        // This is the session the app opened by logging in. The seeded session has device type
        // "ios", so the first session with "android" is the app's.
        val mine = synchronized(stub.state) { stub.state.sessions.values.first { it.deviceType == "android" } }
        // Waits until the app's socket is registered on its session. Without this wait, the revoke
        // below could run before the app is listening for it.
        waitUntil(timeoutMillis = 15_000) { synchronized(stub.state) { mine.sockets.isNotEmpty() } }
        synchronized(stub.state) { stub.state.revoke(mine) }
        awaitText("I already have an account")
    }
}
