package com.valvonix.partners.home

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import com.valvonix.partners.awaitText
import com.valvonix.partners.logInWithPin
import com.valvonix.partners.runApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A webmaster taps the icon beside their status on Home and sees the levels of their CPS tariff. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class InfoSheetTest {

    @Test
    fun aWebmasterOpensTheLevelsOfTheirLicence() {
        runApp(prepare = { it.state.newPartner(it.state.newUser("ann@example.com", "secret123", "Ann", "Lee"), "web") }) {
            logInWithPin()
            awaitText("Webmaster")
            // The status cell (the CPL licence) and its question icon, the last icon-only button beside it.
            onAllNodes(hasClickAction() and hasAnySibling(hasText("CPL")) and !hasText("", substring = true)).onLast()
                .performSemanticsAction(SemanticsActions.OnClick)
            awaitText("Your current level: CPL")
            awaitText("\$100-\$200")
        }
    }
}
