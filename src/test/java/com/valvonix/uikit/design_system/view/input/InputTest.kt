/*
 * Renders a password Input on its own and checks its show/hide toggle. The eye icon is found by
 * its content description from the uikit strings. Tapping "show" turns the icon into "hide" and
 * reports true, and tapping "hide" turns it back and reports false. The callback therefore sees
 * [true, false], and the show icon is present again at the end.
 */
package com.valvonix.uikit.design_system.view.input

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.AndroidComposeUiTestEnvironment
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import com.valvonix.uikit.R
import com.valvonix.uikit.design_system.theme.AppTheme
import com.valvonix.uikit.design_system.view.input.state.InputUiState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The password fields of login, registration and password change. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InputTest {

    @Test
    fun theEyeTogglesThePasswordAndReportsWhetherItIsShown() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val shown = mutableListOf<Boolean>()
        AndroidComposeUiTestEnvironment { activity }.runTest {
            setContent {
                AppTheme {
                    // The text is fixed and onValueChange does nothing; only the toggle callback
                    // is recorded.
                    Input(InputUiState.InputPassword(text = "secret", onValueChange = {}, onClickShowPassword = { shown += it }))
                }
            }
            // Each tap looks the icon up by the description it should have at that moment, so a
            // toggle that failed to switch would make the next lookup fail.
            onNodeWithContentDescription(activity.getString(R.string.cd_password_show)).performClick()
            onNodeWithContentDescription(activity.getString(R.string.cd_password_hide)).performClick()
            // After two toggles the password is hidden again, and the show icon is back.
            onNodeWithContentDescription(activity.getString(R.string.cd_password_show)).assertExists()
            assertEquals(listOf(true, false), shown)
        }
    }
}
