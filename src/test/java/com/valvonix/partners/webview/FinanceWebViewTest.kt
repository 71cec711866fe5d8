/*
 * Holds loadedUrl, which finds the web view on screen and returns the URL it last loaded, and a
 * test that opens Internal transfers from the Finance section under More. On each poll, the helper
 * walks the activity's view tree on the UI thread until a web view has loaded something. The test
 * removes MORE_ADMIN_PARTNER from the stub's features before launch. It then checks both the
 * loaded URL and the cookie stored for it.
 */
package com.valvonix.partners.webview

import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.compose.ui.test.AndroidComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.valvonix.partners.MainActivity
import com.valvonix.partners.awaitText
import com.valvonix.partners.addPartner
import com.valvonix.partners.logInWithPin
import com.valvonix.partners.runApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The URL the web view on screen last loaded, once it loaded one. */
@OptIn(ExperimentalTestApi::class)
internal fun AndroidComposeUiTest<MainActivity>.loadedUrl(): String? {
    var url: String? = null
    waitUntil(timeoutMillis = 15_000) {
        runOnUiThread {
            // Depth-first search that returns the view if it is a WebView, otherwise the first
            // match among a group's children, and null for any other leaf.
            fun find(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            // The shadow's lastLoadedUrl stays null until loadUrl has run, so a null here means
            // the poll tries again.
            url = find(activity!!.window.decorView)?.let { shadowOf(it).lastLoadedUrl }
        }
        url != null
    }
    // Non-null when reached, because waitUntil throws on timeout before this line.
    return url
}

/** More's Finance opens the finance web views, which load the config's page with the session cookies. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class FinanceWebViewTest {

    @Test
    fun internalTransfersOpenFromMoreWithTheSessionCookies() = runApp(prepare = { it.addPartner(); it.state.features -= "MORE_ADMIN_PARTNER" }) { stub ->
        logInWithPin()
        onNodeWithTag("BottomNavBar.Item.More").performClick()
        awaitText("Finance")
        onNodeWithText("Finance").performClick()
        awaitText("Internal transfers")
        onNodeWithText("Internal transfers").performClick()
        val url = loadedUrl()!!
        assertEquals(stub.url + "web/finance/transfer", url)
        // The cookie jar must hold an access_token cookie for the page URL whose value begins with
        // "ey".
        assertTrue(CookieManager.getInstance().getCookie(url).contains("access_token=ey"))
    }
}
