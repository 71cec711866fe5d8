package com.valvonix.partners.security

import android.app.Application
import android.app.KeyguardManager
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import androidx.compose.ui.test.AndroidComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.lifecycle.Lifecycle
import androidx.compose.ui.test.onAllNodesWithTag
import com.valvonix.partners.textsOnScreen
import com.valvonix.partners.awaitText
import com.valvonix.partners.MainActivity
import androidx.compose.ui.test.v2.AndroidComposeUiTestEnvironment
import androidx.test.core.app.ActivityScenario
import stub.backend.StubBackend
import com.valvonix.partners.services.local_store.interactor.AppDataStoreInteractor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowFingerprintManager

/**
 * [com.valvonix.partners.runApp] on the v2 test environment, whose effects resume on the main thread as on a
 * device (the v1 one resumes them on the emitting thread, where the bottom-sheet coordinator can't touch views).
 */
@OptIn(ExperimentalTestApi::class)
internal fun runApp(prepare: (StubBackend) -> Unit, block: AndroidComposeUiTest<MainActivity>.(StubBackend) -> Unit) {
    val stub = StubBackend().start()
    stub.useInApp()
    prepare(stub)
    try {
        AndroidComposeUiTestEnvironment {
            var activity: MainActivity? = null
            scenario?.onActivity { activity = it }
            activity
        }.runTest {
            scenario = ActivityScenario.launch(MainActivity::class.java)
            block(stub)
        }
    } finally {
        scenario?.close()
        stub.stop()
    }
}

/** The running app's activity scenario, to send it to the background and back. */
internal var scenario: ActivityScenario<MainActivity>? = null

/** Waits for the node tagged [tag], even inside merged nodes. */
@OptIn(ExperimentalTestApi::class)
internal fun AndroidComposeUiTest<*>.awaitTag(tag: String) = try {
    waitUntil(timeoutMillis = 15_000) { onAllNodesWithTag(tag, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
} catch (e: Throwable) {
    throw AssertionError("$tag is not on screen; it shows ${textsOnScreen()}", e)
}

/** Logs in from the start screen with a partner's email and password. */
@OptIn(ExperimentalTestApi::class)
internal fun AndroidComposeUiTest<*>.logIn(email: String, password: String) {
    awaitText("I already have an account")
    onNodeWithText("I already have an account").performClick()
    awaitText("Forgot")
    val fields = onAllNodes(hasSetTextAction())
    fields[0].performTextInput(email)
    fields[1].performTextInput(password)
    onNodeWithTag("LoginScreen.Button.Login").performClick()
}

@OptIn(ExperimentalTestApi::class)
internal fun AndroidComposeUiTest<*>.typePin(pin: String) = pin.forEach { onNodeWithTag("PinValueItem_$it", useUnmergedTree = true).performClick() }

/** Logs in and sets the PIN [pin] (the phone has no fingerprint sensor), then waits for Home. */
@OptIn(ExperimentalTestApi::class)
internal fun AndroidComposeUiTest<*>.logInWithPin(email: String, password: String, pin: String = "2580") {
    logIn(email, password)
    awaitText("Set a PIN code")
    typePin(pin)
    awaitText("Repeat the PIN code")
    typePin(pin)
    awaitText("More")
}

/** After login the user sets a PIN entered twice, is offered the fingerprint, and reaches Home. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class PinTest {

    @Test
    fun thePinIsEnteredTwiceThenTheFingerprintIsOfferedThenHomeOpens() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java)).apply { setIsHardwareDetected(true); setDefaultFingerprints(1) }
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsKeyguardSecure(true)
        runApp(prepare = { it.state.newPartner(it.state.newUser("ann@example.com", "secret123", "Ann", "Lee"), "mib") }) {
            logIn("ann@example.com", "secret123")
            awaitText("Set a PIN code")
            typePin("1234")
            awaitText("The PIN code is too simple")
            onNodeWithText("OK").performClick()
            typePin("2580")
            awaitText("Repeat the PIN code")
            typePin("2581")
            awaitText("The PIN codes do not match")
            onNodeWithText("OK").performClick()
            typePin("2580")
            awaitText("fingerprint")
            onNodeWithText("OK").performClick()
            awaitText("More")
            val store = AppDataStoreInteractor()
            waitUntil(timeoutMillis = 15_000) { runBlocking { store.isTouchIdEnabled().first() } == true }
            assertEquals("2580", store.getPinCode())
        }
    }
}

/** The app back after more than 6 minutes in the background asks for the PIN; three wrong tries log out. (One test a class: each gets a fresh process.) */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class PinLockTest {

    @Test
    fun backAfterSixMinutesThePinIsAskedAndThreeWrongTriesLogOut() =
        runApp(prepare = { it.state.newPartner(it.state.newUser("ann@example.com", "secret123", "Ann", "Lee"), "mib") }) { stub ->
            logInWithPin("ann@example.com", "secret123")
            val store = AppDataStoreInteractor()
            val pausedAt = System.currentTimeMillis()
            scenario!!.moveToState(Lifecycle.State.CREATED)
            waitUntil(timeoutMillis = 15_000) { (runBlocking { store.getSwitchingAppToBackgroundDateInMs().first() } ?: 0) >= pausedAt }
            runBlocking { store.setSwitchingAppToBackgroundDateInMs(pausedAt - 6 * 60_000 - 1_000) }
            scenario!!.moveToState(Lifecycle.State.RESUMED)
            awaitText("Enter your PIN code")
            repeat(3) { typePin("1111"); waitForIdle() }
            awaitText("Forgot your PIN code?")
            onNodeWithText("OK").performClick()
            awaitText("I already have an account")
            assertTrue(store.getPinCode().isNullOrEmpty())
        }
}
