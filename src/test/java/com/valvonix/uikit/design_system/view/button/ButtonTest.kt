package com.valvonix.uikit.design_system.view.button

import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.AndroidComposeUiTestEnvironment
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.valvonix.uikit.design_system.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The screens' submit buttons turn LOAD while their request runs, so it is not sent twice. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ButtonTest {

    @Test
    fun aLoadingButtonIgnoresTaps() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var clicks = 0
        var state by mutableStateOf(ButtonState.DEFAULT)
        AndroidComposeUiTestEnvironment { activity }.runTest {
            setContent {
                AppTheme {
                    Button(ButtonStateUI(text = "Log in", size = ButtonSize.XL, style = ButtonStyle.FILL, state = state) { clicks++ })
                }
            }
            onNodeWithText("Log in").performClick()
            state = ButtonState.LOAD
            onNodeWithText("Log in").performClick()
            assertEquals(1, clicks)
        }
    }
}
