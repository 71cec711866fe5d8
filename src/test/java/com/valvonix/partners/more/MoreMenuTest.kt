package com.valvonix.partners.more

import androidx.compose.ui.test.AndroidComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.valvonix.partners.awaitText
import com.valvonix.partners.addPartner
import com.valvonix.partners.logInWithPin
import com.valvonix.partners.runApp
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.backend.StubBackend
import java.util.concurrent.TimeUnit

internal fun StubBackend.paths(): List<String> = generateSequence { server.takeRequest(1, TimeUnit.SECONDS) }.map { it.path!! }.toList()

/** A logged-in partner opens More from the bottom bar: the server's menu with its new mark, a nested level, and a leaf's link. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class MoreMenuTest {

    @Test
    fun theServersMenuOpensNestedItemsAndLeavesRunTheirLinks() = runApp(prepare = { it.addPartner() }) { stub ->
        logInWithPin()
        onNodeWithTag("BottomNavBar.Item.More").performClick()
        awaitText("Partnership")
        awaitText("New") // the server marks Updates as new
        onNodeWithText("Security").performClick()
        awaitText("Active sessions")
        onNodeWithText("Active sessions").performClick()
        awaitText("This device")
        assertTrue(stub.paths().any { it.contains("custom-menu/App_More_Partner/items") })
    }
}

/** With MORE_ADMIN_PARTNER off, the app's own default menu shows and the server's is not asked for. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class MoreDefaultMenuTest {
    @Test
    fun withoutTheAdminFlagTheDefaultMenuShows() = runApp(prepare = { it.addPartner(); it.state.features -= "MORE_ADMIN_PARTNER" }) { stub ->
        logInWithPin()
        onNodeWithTag("BottomNavBar.Item.More").performClick()
        awaitText("Finance")
        onNodeWithText("Finance").performClick()
        awaitText("Deposit")
        assertFalse(stub.paths().any { it.contains("custom-menu") })
    }
}
