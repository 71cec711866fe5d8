package com.valvonix.partners.webview

import androidx.compose.ui.test.ExperimentalTestApi
import com.valvonix.partners.addPartner
import com.valvonix.partners.awaitText
import com.valvonix.partners.logInWithPin
import com.valvonix.partners.runApp
import com.valvonix.partners.textsOnScreen
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A `webview` link to a page outside the config's endpoints opens no web view: the partner stays on Home. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class WebViewLinkTest {

    @Test
    fun aWebViewLinkToAnotherSiteLeavesThePartnerOnHome() =
        runApp("com.valvonix.partners://webview?title=Offer&url=https%3A%2F%2Fother.example%2Fpage", prepare = { it.addPartner() }) {
            logInWithPin()
            awaitText("Search clients")
            waitForIdle()
            assertFalse(textsOnScreen().toString(), "Offer" in textsOnScreen())
        }
}
