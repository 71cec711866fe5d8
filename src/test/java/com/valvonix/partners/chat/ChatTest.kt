package com.valvonix.partners.chat

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.valvonix.partners.awaitText
import com.valvonix.partners.more.addPartner
import com.valvonix.partners.more.logInAsPartner
import com.valvonix.partners.runApp
import com.valvonix.partners.webview.loadedUrl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Support: the Chat tab opens the live chat page. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ChatTest {

    @Test
    fun theChatTabOpensTheLiveChatPage() = runApp(prepare = { it.addPartner() }) { stub ->
        logInAsPartner()
        onNodeWithTag("BottomNavBar.Item.Chat").performClick()
        awaitText("Live chat")
        onNodeWithText("Live chat").performClick()
        assertEquals(stub.url + "web/chat2desk.html", loadedUrl())
    }
}
