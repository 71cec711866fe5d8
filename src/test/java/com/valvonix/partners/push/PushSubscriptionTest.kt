package com.valvonix.partners.push

import androidx.compose.ui.test.ExperimentalTestApi
import com.valvonix.partners.addPartner
import com.valvonix.partners.awaitText
import com.valvonix.partners.logIn
import com.valvonix.partners.runApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A token Firebase hands over while a partner is logged in is subscribed for this device and partner. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class PushSubscriptionTest {

    @Test
    fun aNewTokenIsSubscribedForTheLoggedInPartner() = runApp(prepare = { it.addPartner() }) { stub ->
        hostReady()
        logIn("ann@example.com", "secret123")
        awaitText("Set a PIN code")
        messagingService().onNewToken("fcm-token-1")
        waitUntil(timeoutMillis = 15_000) { waitForIdle(); synchronized(stub.state) { stub.state.subscriptions.isNotEmpty() } }
        val subscription = synchronized(stub.state) { stub.state.subscriptions.values.single() }
        assertEquals("fcm-token-1", subscription["endpoint"])
        assertEquals(stub.state.users.single().uid, subscription["user_uid"])
    }
}
