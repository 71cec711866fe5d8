/*
 * Covers PIN handling against the stub. The first test fakes a fingerprint feature, detected
 * hardware with one enrolled print and a secure keyguard. It then goes through PIN creation with a
 * too-simple PIN and a mismatched repeat, and checks the stored PIN and fingerprint flag. The
 * second test rewrites the stored background time to act as a six-minute absence, and checks that
 * three wrong PINs end in logout with the stored PIN cleared.
 */
package com.valvonix.partners.security

import android.app.Application
import android.app.KeyguardManager
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.lifecycle.Lifecycle
import com.valvonix.partners.awaitText
import com.valvonix.partners.logIn
import com.valvonix.partners.logInWithPin
import com.valvonix.partners.runApp
import com.valvonix.partners.scenario
import com.valvonix.partners.typePin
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

/** After login the user sets a PIN entered twice, is offered the fingerprint, and reaches Home. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class PinTest {

    @Test
    fun thePinIsEnteredTwiceThenTheFingerprintIsOfferedThenHomeOpens() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The fingerprint system state is set before runApp starts the app, so the fingerprint
        // offer can appear once the PIN is set.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java)).apply { setIsHardwareDetected(true); setDefaultFingerprints(1) }
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsKeyguardSecure(true)
        runApp(prepare = { it.state.newPartner(it.state.newUser("ann@example.com", "secret123", "Ann", "Lee"), "mib") }) {
            logIn("ann@example.com", "secret123")
            awaitText("Set a PIN code")
            // 1234 is refused as too simple; 2580 is accepted, its repeat 2581 is refused as a
            // mismatch, and 2580 is entered again to finish.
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
            // The fingerprint flag comes from DataStore, so it is polled until true rather than
            // read once after Home appears.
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
            // Taken before the pause, so a stored background time at or after it proves the app
            // recorded the pause.
            val pausedAt = System.currentTimeMillis()
            // Moving to CREATED stops the activity, which is how the app goes to the background
            // here.
            scenario!!.moveToState(Lifecycle.State.CREATED)
            waitUntil(timeoutMillis = 15_000) { (runBlocking { store.getSwitchingAppToBackgroundDateInMs().first() } ?: 0) >= pausedAt }
            // Rewinds the stored time to 6 minutes and 1 second before the pause, just past the
            // six-minute limit.
            runBlocking { store.setSwitchingAppToBackgroundDateInMs(pausedAt - 6 * 60_000 - 1_000) }
            scenario!!.moveToState(Lifecycle.State.RESUMED)
            awaitText("Enter your PIN code")
            // Each try is checked on a DataStore read off the main thread, and digits typed before it ends are dropped.
            repeat(3) { typePin("1111"); Thread.sleep(1_000); waitForIdle() }
            // After the third wrong PIN a dialog offers recovery; confirming it logs out to the
            // start screen, and the stored PIN must then be empty.
            awaitText("Forgot your PIN code?")
            onNodeWithText("OK").performClick()
            awaitText("I already have an account")
            assertTrue(store.getPinCode().isNullOrEmpty())
        }
}
