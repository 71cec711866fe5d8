/*
 * Follows the device's push subscription on the stub backend through one session. The shadowed
 * Play services call supplies the first token at login, and later tokens come through the
 * messaging service. Logout must remove the subscription. The stub keeps subscriptions as maps,
 * and the recorded HTTP requests are checked at the end for the delete path and its Authorization
 * header.
 */
package com.valvonix.partners.push

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import com.valvonix.partners.addPartner
import com.valvonix.partners.awaitText
import com.valvonix.partners.logIn
import com.valvonix.partners.runApp
import com.valvonix.partners.services.local_store.interactor.DeviceDataStoreInteractor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * The device's token is subscribed for the partner at login and again when Firebase hands over a new one; logging out
 * unsubscribes the device with the ended session's token.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp", instrumentedPackages = ["com.google.android.gms.cloudmessaging"], shadows = [TokenFromPlayServices::class]) // "Log out" sits below 470dp
class PushSubscriptionTest {

    @Test
    fun theTokenIsSubscribedAtLoginAndOnChangeAndUnsubscribedAtLogout() = runApp(prepare = { it.addPartner() }) { stub ->
        hostReady()
        // Set before login because the app fetches its token through the shadowed Rpc call when it
        // subscribes.
        TokenFromPlayServices.token = "fcm-token-1"
        // Copies the subscriptions under the stub's lock so the list is not read while a request
        // is changing it.
        fun subscriptions() = synchronized(stub.state) { stub.state.subscriptions.values.toList() }
        logIn("ann@example.com", "secret123")
        awaitText("Set a PIN code")
        waitUntil(timeoutMillis = 15_000) { waitForIdle(); subscriptions().isNotEmpty() }
        val device = DeviceDataStoreInteractor().getDeviceId()!!
        // The single subscription must hold this token, this device's id and the stub user's uid.
        assertEquals(listOf("fcm-token-1", device, stub.state.users.single().uid), subscriptions().single().let { listOf(it["endpoint"], it["device_id"], it["user_uid"]) })

        val work = WorkManager.getInstance(ApplicationProvider.getApplicationContext())
        // Waiting for the unique subscription work to finish keeps the next token's work from
        // overlapping the login subscription.
        waitUntil(timeoutMillis = 15_000) { waitForIdle(); work.getWorkInfosForUniqueWork("SubscriptionNotificationWorkerTag").get().all { it.state.isFinished } }
        messagingService().onNewToken("fcm-token-2")
        waitUntil(timeoutMillis = 15_000) { waitForIdle(); subscriptions().single()["endpoint"] == "fcm-token-2" }
        messagingService().onNewToken("fcm-token-3")
        messagingService().onNewToken("fcm-token-4") // the newest token wins over one still being sent
        waitUntil(timeoutMillis = 15_000) { waitForIdle(); subscriptions().single()["endpoint"] == "fcm-token-4" }

        onNodeWithText("Log out").performClick()
        awaitText("Do you want to log out?")
        onNodeWithText("Yes").performClick()
        awaitText("Become a partner")
        waitUntil(timeoutMillis = 15_000) { waitForIdle(); subscriptions().isEmpty() }
        // Drains every request the stub server recorded, stopping at the first one-second poll
        // that returns none.
        val requests = generateSequence { stub.server.takeRequest(1, TimeUnit.SECONDS) }.toList()
        val subscribed = requests.first { it.method == "PUT" && it.path!!.endsWith("partner-notifications/subscriptions") }
        val unsubscribed = requests.single { it.method == "DELETE" && it.path!!.contains("partner-notifications/subscriptions/") }
        assertTrue(unsubscribed.requestUrl!!.encodedPath.endsWith("partner-notifications/subscriptions/$device"))
        // Equal headers show the delete was sent with the same session token as the subscribe,
        // even though logout ended that session.
        assertEquals(subscribed.getHeader("Authorization"), unsubscribed.getHeader("Authorization"))
    }
}
