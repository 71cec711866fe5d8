package com.valvonix.partners.articles

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import com.valvonix.partners.addPartner
import com.valvonix.partners.awaitText
import com.valvonix.partners.logInWithPin
import com.valvonix.partners.more.paths
import com.valvonix.partners.runApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Home's banner runs its link to the news list, which asks for the next page only as it scrolls and stops at an empty one. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ArticlesPagingTest {

    @Test
    fun theBannerOpensTheNewsWhichPageAsTheyScrollUntilAnEmptyPage() = runApp(prepare = { it.addPartner() }) { stub ->
        logInWithPin()
        awaitText("Read the news")
        // Its link: com.valvonix.partners://news. Clicked through semantics: touches sent while the carousel turns did not reach it.
        onNodeWithText("Read the news").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        gone("Search clients") // Home
        awaitText("News article 11")
        val seen = mutableListOf<String>()
        fun pages() = seen.apply { stub.paths().filter { "/wp/v2/posts?" in it }.mapTo(this) { it.substringAfter("page=") } }.toList()
        assertEquals(listOf("1"), pages())
        onNode(hasScrollToIndexAction()).performScrollToIndex(9) // the last of the server's ten
        waitUntil(timeoutMillis = 15_000) { waitForIdle(); "3" in pages() } // waitForIdle runs the app's main thread
        onNode(hasScrollToIndexAction()).performScrollToIndex(11)
        onNodeWithText("News article 1").assertIsDisplayed()
        assertEquals(listOf("1", "2", "3"), pages())
    }
}
