/*
 * Draws a password-change form whose data and actions all come from one
 * ChangePasswordScreenUiState. The public entry creates a view model from the navigation argument,
 * collects its state flow and places the form in a ScreenContainer with the bottom bar hidden and
 * a loading overlay. The internal overload takes only a state value, so previews can render it
 * without a view model. MainBlock lays out the fields and the confirm button, passes each user
 * action to a callback held in the state, and reacts when the state reports a successful change.
 */
package com.valvonix.partners.auth.ui.change_password

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalAutofillManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valvonix.partners.R
import com.valvonix.partners.common.bottom_nav_bar.BottomNavBarOuterUiState
import com.valvonix.partners.common.screen_container.ScreenContainer
import com.valvonix.partners.common.screen_container.ScreenContainerState
import com.valvonix.uikit.design_system.theme.AppTheme
import com.valvonix.uikit.design_system.view.button.Button
import com.valvonix.uikit.design_system.view.button.ButtonSize
import com.valvonix.uikit.design_system.view.button.ButtonState
import com.valvonix.uikit.design_system.view.button.ButtonStateUI
import com.valvonix.uikit.design_system.view.button.ButtonStyle
import com.valvonix.uikit.design_system.view.input.Input
import com.valvonix.uikit.design_system.view.input.state.InputSize
import com.valvonix.uikit.design_system.view.input.state.InputUiState
import com.valvonix.uikit.design_system.view.nav_bar.NavBar
import com.valvonix.uikit.design_system.view.nav_bar.NavBarIconState
import com.valvonix.uikit.design_system.view.nav_bar.NavBarTitleState
import com.valvonix.uikit.design_system.view.status_block.StatusBlock
import com.valvonix.uikit.design_system.view.status_block.StatusBlockUiState
import com.valvonix.uikit.utils.testTagAndId

@Composable
fun ChangePasswordScreen(
    navArgs: String?
) {
    // The scope belongs to this composition, so coroutines the view model starts in it are
    // cancelled when the screen leaves the composition.
    val scope = rememberCoroutineScope()
    // Keyed on navArgs: a new argument builds a new view model with fresh state, while
    // recompositions with the same argument reuse the existing one.
    val vm = remember(navArgs) { ChangePasswordScreenVM(scope, navArgs) }
    // This outer read supplies only onBack and isLoading for the container and overlay; the form
    // does its own read inside the content lambda.
    val uiState = vm.uiStateFlow.collectAsState().value
    // The bottom navigation bar is hidden while this screen is shown.
    val outerUIState = BottomNavBarOuterUiState(
        isVisible = false,
    )
    ScreenContainer(
        ScreenContainerState(
            bottomNavBarOuterUiState = outerUIState,
            onBack = uiState.onBack
        ) {
            // The flow is collected again here so the form recomposes from its own read instead of
            // relying on the captured outer value.
            ChangePasswordScreen(vm.uiStateFlow.collectAsState().value)
            // Declared after the form so the loading block is drawn on top of it, and it is
            // visible only while isLoading is true.
            StatusBlock(
                StatusBlockUiState.Load(
                    isVisibility = uiState.isLoading
                )
            )
        }
    )
}

/**
 * Stateless form: it reads only the given state, which lets previews and tests call it directly.
 */
@Composable
internal fun ChangePasswordScreen(
    state: ChangePasswordScreenUiState
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The back arrow uses the same onBack callback that the container receives.
        NavBar(
            NavBarIconState.Arrow(state.onBack),
            NavBarTitleState.Texts(
                title = stringResource(id = R.string.change_password_screen_title)
            )
        )
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxSize()
        ) {
            MainBlock(state)
        }
    }
}

/**
 * Contains the input fields, the confirm button and the effect that runs after a successful
 * change.
 */
@Composable
private fun MainBlock(
    state: ChangePasswordScreenUiState
) {
    val focusManager = LocalFocusManager.current
    // This can be null when no autofill service is available, so the commit call below is
    // null-safe.
    val autofillManager = LocalAutofillManager.current

    // Keyed on the success flag, the effect restarts only when the flag changes, so navigation
    // happens once for each false-to-true transition rather than on every recomposition.
    LaunchedEffect(state.isChangePasswordSuccessful) {
        if (state.isChangePasswordSuccessful) {
            // Commit comes before navigation so autofill can still see the password fields and
            // offer to save the new password.
            autofillManager?.commit()
            state.onNavigateAfterSavePass()
        }
    }
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(24.dp))

        // These options are shared by the fields: a password keyboard with Next moves focus
        // forward, and the last field overrides the action with Done.
        val keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Next
        )


        // The current-password field and its spacer are shown only when the state marks this as a
        // change of an existing password.
        if (state.isChangePassword) {
            // All three inputs are disabled while isLoading is true, so values cannot be edited
            // while a request is in progress.
            Input(
                uiState = InputUiState.InputPassword(
                    text = state.currentPassword,
                    onValueChange = state.onChangeCurrentPassword,
                    label = stringResource(id = R.string.change_password_screen_current_password_title),
                    description = state.currentPasswordDescrTxt,
                    keyboardOptions = keyboardOptions,
                    size = InputSize.XL,
                    isError = state.currentPasswordIsError,
                    enabled = !state.isLoading,
                    onFocusChange = state.onFocusChangedCurrentPassword,
                    onClickShowPassword = state.onClickShowPasswordCurrentPassword
                )
            )

            Spacer(modifier = Modifier.height(32.dp))
        }

        Input(
            uiState = InputUiState.InputPassword(
                text = state.newPassword,
                onValueChange = state.onChangeNewPassword,
                label = stringResource(id = R.string.change_password_screen_new_password_title),
                description = state.newPasswordDescrTxt,
                keyboardOptions = keyboardOptions,
                size = InputSize.XL,
                isError = state.newPasswordIsError,
                enabled = !state.isLoading,
                onFocusChange = state.onFocusChangedNewPassword,
                onClickShowPassword = state.onClickShowPasswordNewPassword
            )
        )

        Spacer(modifier = Modifier.height(32.dp))

        // Done on this final field clears focus, which hides the keyboard, instead of moving to
        // another control.
        Input(
            uiState = InputUiState.InputPassword(
                text = state.confirmPassword,
                onValueChange = state.onChangeConfirmPassword,
                label = stringResource(id = R.string.change_password_screen_confirm_new_password_title),
                description = state.confirmPasswordDescrTxt,
                keyboardOptions = keyboardOptions.copy(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(
                    onDone = { focusManager.clearFocus() }
                ),
                size = InputSize.XL,
                isError = state.confirmPasswordIsError,
                enabled = !state.isLoading,
                onFocusChange = state.onFocusChangedConfirmPassword,
                onClickShowPassword = state.onClickShowPasswordConfirmPassword
            )
        )

        Spacer(modifier = Modifier.height(42.dp))

        // The button's enabled or loading appearance comes from confirmBtnState, which the state
        // provides, rather than from the field values checked here.
        Button(
            state = ButtonStateUI(
                text = stringResource(id = R.string.change_password_screen_confirm_title),
                onClick = {
                    focusManager.clearFocus()
                    state.onClickConfirmBtn()
                },
                size = ButtonSize.XL,
                style = ButtonStyle.FILL,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTagAndId("ChangePasswordScreen.Button.Confirm"),
                state = state.confirmBtnState
            )
        )

        Spacer(modifier = Modifier.height(24.dp))
    }
}

// region preview
@Preview(group = "ChangePasswordScreen", name = "ru", locale = "ru")
@Preview(group = "ChangePasswordScreen", name = "fa", locale = "fa")
@Preview(group = "ChangePasswordScreen", name = "small ru", locale = "ru", widthDp = 360)
@Preview(group = "ChangePasswordScreen", name = "large ru", locale = "ru", widthDp = 600)
@Composable
private fun TestChangePasswordScreen() = AppTheme {
    // Each annotation renders one preview: the fa locale shows a right-to-left layout, and the 360
    // and 600 dp widths show narrow and wide screens.
    previewDefaultStateInSurface()
}

@Preview(group = "ChangePasswordScreen", name = "ru", locale = "ru")
@Preview(group = "ChangePasswordScreen", name = "fa", locale = "fa")
@Preview(group = "ChangePasswordScreen", name = "small ru", locale = "ru", widthDp = 360)
@Preview(group = "ChangePasswordScreen", name = "large ru", locale = "ru", widthDp = 600)
@Composable
private fun TestChangePasswordScreenError() = AppTheme {
    // Renders the same locale and width variants with the error preview state.
    previewErrorStateInSurface()
}

// endregion
