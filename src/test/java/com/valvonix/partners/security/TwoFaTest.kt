/*
 * Checks turning two-factor authentication on and off from the Security screen against the stub
 * backend. Before launch, it registers an authenticator activity that handles otpauth links, so
 * the app's Step 1 link resolves and Robolectric records the started intent. The test reads the
 * TOTP secret from the stub's pending workflow, checks that the screen and the otpauth link both
 * carry it, computes the current code with Crypto.totp at the stub's clock and enables 2FA.
 * Disabling then takes the password. The stub's User is captured in prepare, so its totpSecret can
 * be checked directly after each step.
 */
package com.valvonix.partners.security

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.valvonix.partners.awaitText
import com.valvonix.partners.runApp
import com.valvonix.partners.logInWithPin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.backend.Crypto
import stub.backend.User

/** Two-factor authentication, from the Security screen: turned on with the authenticator's code, then off with the password. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class TwoFaTest {

    @Test
    fun twoFaIsTurnedOnWithTheAuthenticatorsCodeThenOffWithThePassword() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Only this activity's presence in the package manager matters; the package and class name
        // just give the component an identity.
        val authenticator = ComponentName("com.google.android.apps.authenticator2", "com.google.android.apps.authenticator.AuthenticatorActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(authenticator)
        // The filter matches ACTION_VIEW with the DEFAULT category and the otpauth scheme, which
        // is how an implicit intent to open a TOTP URI resolves.
        shadowOf(app.packageManager).addIntentFilterForActivity(authenticator,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("otpauth") })
        // Set by prepare before the UI block runs; lateinit would throw if it were read earlier.
        lateinit var user: User
        runApp(prepare = { user = verifiedPartner(it) }) { stub ->
            logInWithPin("ann@example.com", "secret123")
            onNodeWithText("More").performClick()
            awaitText("Security")
            onNodeWithText("Security").performClick()
            awaitText("Change password")
            onNodeWithTag("SecurityScreen.2fa").performClick()
            awaitText("Enable two-factor authentication")
            onNodeWithText("Enable two-factor authentication").performClick()
            awaitText("Step 3.")
            var secret: String? = null
            // The secret exists only once the app has started enrollment on the stub. The test
            // polls until the first workflow has a secret, and the screen must then show that same
            // string.
            waitUntil(timeoutMillis = 15_000) { secret = synchronized(stub.state) { stub.state.totpWorkflows.values.firstOrNull()?.secret }; secret != null }
            awaitText(secret!!)
            onNodeWithText("Step 1.", substring = true).performClick()
            val started = mutableListOf<String>()
            // Each poll drains every started activity into started, so no intent is lost between
            // polls. The wait ends once any data URI uses the otpauth scheme.
            waitUntil(timeoutMillis = 15_000) { started += generateSequence { shadowOf(activity).nextStartedActivity }.map { "${it.data}" }; started.any { it.startsWith("otpauth:") } }
            // The link must be a TOTP URI labelled with the issuer and the user's email, and its
            // query must carry the same secret. On failure, the message lists everything that was
            // started.
            assertTrue("$started", started.any { it.startsWith("otpauth://totp/APartners:ann@example.com") && "secret=$secret" in it })

            // The code is computed from the stub's clock, so it matches the time the backend
            // checks it against.
            val code = Crypto.totp(secret!!, stub.state.now().epochSecond)
            // The last editable node on screen receives the confirmation code.
            onAllNodes(hasSetTextAction()).onLast().performTextInput(code)
            awaitText(code)
            // The enable text appears twice, as the entry and as the submit button. The last one
            // is the button, which is scrolled into view before the click.
            onAllNodesWithText("Enable two-factor authentication").onLast().performScrollTo().performClick()
            awaitText("Two-factor authentication is enabled")
            // The stub stored exactly the secret the app showed.
            assertEquals(secret, user.totpSecret)
            onNodeWithText("Done").performClick()

            onNodeWithText("Disable two-factor authentication").performClick()
            awaitText("Enter your password to confirm")
            // In the confirm step, the first editable node is the password field.
            onAllNodes(hasSetTextAction()).onFirst().performTextInput("secret123")
            onAllNodesWithText("Disable two-factor authentication").onLast().performClick()
            awaitText("Two-factor authentication is disabled")
            // Disabling cleared the stored secret.
            assertEquals(null, user.totpSecret)
        }
    }
}
