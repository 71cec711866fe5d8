/*
 * Logs a seeded partner in and checks that the Reports tab gives only a coming-soon notice that
 * closes. It then follows the blog preview on Home to the blog list and into one article. The last
 * checks read the stub: the WebView loaded the article page for post 2011, and the recorded paths
 * hold the first page of category 20 and that post. The file also defines gone, which the articles
 * tests use to wait for a text to leave the screen.
 */
package com.valvonix.partners.articles

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.valvonix.partners.addPartner
import com.valvonix.partners.awaitText
import com.valvonix.partners.logInWithPin
import com.valvonix.partners.more.paths
import com.valvonix.partners.runApp
import com.valvonix.partners.textsOnScreen
import com.valvonix.partners.webview.loadedUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A partner on Home: Reports is not there yet; the blog preview from the front page opens the blog list and an article. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ArticlesTest {

    @Test
    fun homesPreviewOpensTheListAndAnArticle() = runApp(prepare = { it.addPartner() }) { stub ->
        logInWithPin()
        onNodeWithTag("BottomNavBar.Item.Reports").performClick()
        awaitText("Reports will be available soon.")
        onNodeWithText("Close").performClick()
        gone("Reports will be available soon.")

        awaitText("Blog article 12") // Home's preview, from the front page
        // The link is scrolled into view first, since it can lie below the visible part of Home.
        onNodeWithText("Blog").performScrollTo().performClick()
        gone("Search clients") // Home
        awaitText("Blog article 11")
        onNodeWithText("Blog article 11").performClick()
        // Waiting for the list item to vanish makes sure the article screen has replaced the list
        // before its date is looked for.
        gone("Blog article 11")
        awaitText("09:00 • 23 November • 2026") // the post's date
        assertEquals(stub.url + "v1/static/mobile_app/article_partner.html?post_id=2011", loadedUrl())
        val paths = stub.paths()
        // startsWith rather than equality, because more query parameters may follow page=1.
        assertTrue(paths.any { it.startsWith("/wp/wp-json/wp/v2/posts?categories=20&lang=en&page=1") })
        assertTrue("/wp/wp-json/wp/v2/posts/2011" in paths)
    }
}

/**
 * Waits up to 15 seconds until no node shows the text. On a timeout it throws an AssertionError
 * that lists the texts on screen and keeps the original error as its cause, so a failure shows
 * where the app went.
 */
@OptIn(ExperimentalTestApi::class)
internal fun androidx.compose.ui.test.AndroidComposeUiTest<*>.gone(text: String) = try {
    waitUntil(timeoutMillis = 15_000) { onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }
} catch (e: Throwable) {
    throw AssertionError("\"$text\" is still on screen; it shows ${textsOnScreen()}", e)
}
