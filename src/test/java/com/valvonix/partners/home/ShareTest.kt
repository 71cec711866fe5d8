/*
 * Follows a partner's link through Home and the Share sheet. The link is copied from Home's card
 * with a toast, sent through the system chooser as a SEND intent with a fixed invitation text, and
 * then, after the banner language is switched to Russian, copied again as the ru link that Home's
 * card also shows. The clipboard, the toast and started activities are read through Robolectric's
 * shadows, and each is polled with waitUntil because it arrives asynchronously.
 */
package com.valvonix.partners.home

import android.content.ClipboardManager
import android.content.Intent
import android.widget.TextView
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.valvonix.partners.addPartner
import com.valvonix.partners.awaitText
import com.valvonix.partners.logInWithPin
import com.valvonix.partners.runApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A partner copies their link on Home, sends it with the banner from the Share sheet, and picks the banner's language. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ShareTest {

    @Test
    fun aPartnerCopiesAndSharesTheirLinkInTheBannerLanguageTheyPick() {
        lateinit var code: String
        runApp(prepare = { code = it.addPartner().promoCode }) {
            // Returns the first clip item's text, or null when the clipboard is empty. It is a
            // lambda so that each poll reads the clipboard afresh.
            val clip = { activity!!.getSystemService(ClipboardManager::class.java).primaryClip?.getItemAt(0)?.text?.toString() }
            logInWithPin()
            val link = "https://valvonix.example/en/?partner=$code"
            awaitText(link)
            // The card's icon buttons copy the code, then the link.
            onAllNodes(hasClickAction() and hasAnySibling(hasText("Partner link")) and !hasText("", substring = true))[1]
                .performScrollTo().performClick()
            // The copy lands asynchronously, so the clipboard is polled for up to fifteen seconds
            // until it holds exactly the link.
            waitUntil(timeoutMillis = 15_000) { clip() == link }
            // The toast is shown by the action collector, which the main looper runs once idled.
            waitUntil(timeoutMillis = 15_000) { waitForIdle(); ShadowToast.getLatestToast()?.view?.findViewById<TextView>(com.valvonix.uikit.R.id.text)?.text == "Copied to clipboard" }

            onNodeWithText("Share").performScrollTo().performClick()
            awaitText("Copy link")
            // The sheet's actions: Save, Copy link, More (the system's share chooser).
            val actions = { onAllNodes(hasClickAction() and hasAnySibling(hasText("Copy link")) and !hasText("", substring = true)) }
            // The last of the sheet's actions is More, which must start the system chooser.
            actions().onLast().performClick()
            var chooser: Intent? = null
            // Started activities are drained until a chooser intent appears. Once found, it is
            // kept, because the shadow hands out each started intent only once.
            waitUntil(timeoutMillis = 15_000) { chooser = chooser ?: generateSequence { shadowOf(activity!!).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }; chooser != null }
            // The chooser wraps the actual SEND intent in EXTRA_INTENT. Its text is the invitation
            // line, a newline, then the link.
            val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            assertEquals("Join Valvonix with my partner code:\n$link", send.getStringExtra(Intent.EXTRA_TEXT))

            // En shows the current banner language, and tapping it opens the language picker.
            onNodeWithText("En").performClick()
            awaitText("The banner and text will be in this language.")
            onNodeWithText("Русский").performClick()
            // The label turns to Ru once the choice is applied.
            waitUntil(timeoutMillis = 15_000) { onAllNodes(hasText("Ru")).fetchSemanticsNodes().isNotEmpty() }
            awaitText("Copy link")
            // The actions are read afresh after the change. Copy link comes second to last, before
            // More, so its index is the count minus two; with Save, Copy link and More that gives
            // 1.
            val copyLink = actions().fetchSemanticsNodes().size - 2
            actions()[copyLink].performClick()
            val ruLink = "https://valvonix.example/ru/?partner=$code"
            // Choosing Russian changes both the invitation text and the link's path segment from
            // en to ru.
            waitUntil(timeoutMillis = 15_000) { clip() == "Join Valvonix with my partner code (Russian):\n$ruLink" }
            awaitText(ruLink) // Home's card follows the banner language
        }
    }
}
