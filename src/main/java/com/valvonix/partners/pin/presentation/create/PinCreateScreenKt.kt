/*
 * Renders the screen where a PIN is set and then repeated. The parameterless entry point gets its
 * view model, reads the current UI state and passes it to ScreenContainer together with the
 * loading flag, the onBack callback and a hidden bottom navigation bar. The stateless overload
 * draws a nav bar whose icon and title depend on the current step, followed by the PIN entry
 * block. A preview renders the stateless overload with a fixed test state in two locales and two
 * widths.
 */
package com.valvonix.partners.pin.presentation.create

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel

import com.valvonix.partners.R
import com.valvonix.partners.common.bottom_nav_bar.BottomNavBarOuterUiState
import com.valvonix.partners.common.screen_container.ScreenContainer
import com.valvonix.partners.common.screen_container.ScreenContainerState
import com.valvonix.partners.pin.presentation.PinBlock
import com.valvonix.uikit.design_system.theme.AppTheme
import com.valvonix.uikit.design_system.view.nav_bar.NavBar
import com.valvonix.uikit.design_system.view.nav_bar.NavBarIconState
import com.valvonix.uikit.design_system.view.nav_bar.NavBarTitleState

@Composable
fun PinCreateScreen() {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so recomposition
    // reuses the same view model.
    val viewModel: PinCreateScreenVM = viewModel()
    // Each emission of the flow triggers recomposition, so the container below always receives the
    // latest state.
    val uiState = viewModel.uiStateFlow.collectAsState().value

    // The content lambda passes a state argument, so it calls the internal overload rather than
    // recursing into this one.
    ScreenContainer(
        state = ScreenContainerState(
            isLoading = uiState.isLoading,
            bottomNavBarOuterUiState = BottomNavBarOuterUiState(isVisible = false),
            onBack = uiState.onBack,
            content = { PinCreateScreen(state = uiState) }
        )
    )
}

@Preview(name = "ru", locale = "ru", group = "PinCreateScreen")
@Preview(name = "fa", locale = "fa", group = "PinCreateScreen")
@Preview(name = "small ru", locale = "ru", group = "PinCreateScreen", widthDp = 360)
@Preview(name = "large ru", locale = "ru", group = "PinCreateScreen", widthDp = 600)
@Composable
private fun TestPinCreateScreen() {
    AppTheme {
        Surface {
            PinCreateScreen(state = testPinCreateScreenUiState)
        }
    }
}

@Composable
internal fun PinCreateScreen(state: PinCreateScreenUiState) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the CONFIRM step gets a back arrow, and it calls the same onBack that the container
        // receives.
        val leftIcon = when (state.pinCreateStep) {
            PinCreateStep.CREATE -> NavBarIconState.None
            PinCreateStep.CONFIRM -> NavBarIconState.Arrow { state.onBack.invoke() }
        }
        // The title switches from the set prompt to the repeat prompt as the step changes.
        val title = when (state.pinCreateStep) {
            PinCreateStep.CREATE -> stringResource(R.string.set_access_pin_code)
            PinCreateStep.CONFIRM -> stringResource(R.string.repeat_pin_code)
        }
        NavBar(
            navBarIconState = leftIcon,
            navBarTitleState = NavBarTitleState.Texts(title, textAlign = TextAlign.Center)
        )
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) { PinBlock(uiState = state.pinBlockUiState) }
    }
}
