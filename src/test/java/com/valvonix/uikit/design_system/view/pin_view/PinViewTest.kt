package com.valvonix.uikit.design_system.view.pin_view

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.AndroidComposeUiTestEnvironment
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTextInput
import com.valvonix.uikit.design_system.theme.AppTheme
import com.valvonix.uikit.design_system.view.pin_view.state.PinViewUiState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The code field of the email, phone and MFA confirmation screens. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class PinViewTest {

    @Test
    fun typedCodeKeepsOnlyDigitsUpToTheSlotCountAndIsEnteredWhenFull() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val entered = mutableListOf<String>()
        var slots: Map<Int, String> = emptyMap()
        AndroidComposeUiTestEnvironment { activity }.runTest {
            setContent {
                AppTheme {
                    Column {
                        PinView(
                            PinViewUiState(
                                pinCodeMap = mapOf(0 to "", 1 to "", 2 to "", 3 to ""),
                                enabled = true,
                                readOnly = false,
                                isError = false,
                                onPinEnter = { entered += it },
                                onChangePin = { slots = it },
                            )
                        )
                    }
                }
            }
            val field = onNodeWithTag("PinViewInvisibleInputField", useUnmergedTree = true)
            field.performTextInput("1a2")
            assertEquals(mapOf(0 to "1", 1 to "2", 2 to "", 3 to ""), slots)
            assertEquals(emptyList<String>(), entered)

            field.performTextInput("12-34-56")
            assertEquals(listOf("1234"), entered)
            assertEquals(mapOf(0 to "1", 1 to "2", 2 to "3", 3 to "4"), slots)
        }
    }
}
