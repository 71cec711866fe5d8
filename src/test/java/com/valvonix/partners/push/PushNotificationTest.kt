/*
 * Hands a data-only Firebase message to the app's messaging service. It checks that the single
 * notification posted takes its title and body from the data. It then replays that notification's
 * tap intent into the running activity and expects the screen for the verification tag.
 */
package com.valvonix.partners.push

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.test.platform.app.InstrumentationRegistry
import com.google.firebase.messaging.RemoteMessage
import com.valvonix.partners.addPartner
import com.valvonix.partners.awaitText
import com.valvonix.partners.logInWithPin
import com.valvonix.partners.runApp
import com.valvonix.partners.scenario
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A received push is shown as a notification; tapping it in the running app opens the screen its tag names. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {

    @Test
    fun aVerificationPushIsShownAndItsTapOpensTheProfile() = runApp(prepare = { it.addPartner() }) {
        logInWithPin()
        hostReady()
        val app = RuntimeEnvironment.getApplication()
        // Newer Android versions post no notification without this runtime permission, so it is
        // granted before the message arrives.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        messagingService().onMessageReceived(RemoteMessage.Builder("partners@fcm.googleapis.com").setData(mapOf(
            "title" to "Documents checked", "body" to "See your verification status", "tag" to "verification", "payload" to "{}")).build())

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Calling waitForIdle inside the loop lets the main looper and background work run between
        // checks until the notification is posted.
        waitUntil(timeoutMillis = 15_000) { waitForIdle(); notifications.allNotifications.isNotEmpty() }
        val shown = notifications.allNotifications.single()
        assertEquals("Documents checked", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("See your verification status", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // savedIntent is the intent held by the notification's PendingIntent; passing it to
        // onNewIntent stands for a tap while the activity is already running, not a fresh launch.
        val tap = shadowOf(shown.contentIntent).savedIntent
        scenario!!.onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, tap) }
        awaitText("Payment system")
        // Opening the tagged screen must also clear the notification.
        waitUntil { waitForIdle(); notifications.allNotifications.isEmpty() }
    }
}
