/*
 * Builds the screen for entering a new phone number, as a ViewModel-backed entry point that hands
 * its state to a stateless layout. PhoneNewScreen gets PhoneNewScreenVM, collects its uiStateFlow,
 * and passes the current PhoneNewScreenUiState into ScreenContainer, whose content calls the
 * stateless overload. The layout only reads the state's fields and forwards its callbacks, so
 * edits to the number and taps on Send go back through the state's lambdas. The previews call the
 * stateless overload directly with a fixture state.
 */
package com.valvonix.partners.profile.presentation.phone.new_

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.valvonix.partners.R
import com.valvonix.partners.common.bottom_nav_bar.BottomNavBarOuterUiState
import com.valvonix.partners.common.phonecard.presentation.ui.view.PhoneDropDownCard
import com.valvonix.partners.common.phonecard.presentation.ui.view.PhoneDropDownCardOuterUiState
import com.valvonix.partners.common.screen_container.ScreenContainer
import com.valvonix.partners.common.screen_container.ScreenContainerState
import com.valvonix.uikit.design_system.theme.AppTheme
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.button.Button
import com.valvonix.uikit.design_system.view.button.ButtonSize
import com.valvonix.uikit.design_system.view.button.ButtonState
import com.valvonix.uikit.design_system.view.button.ButtonStateUI
import com.valvonix.uikit.design_system.view.button.ButtonStyle
import com.valvonix.uikit.design_system.view.nav_bar.NavBar
import com.valvonix.uikit.design_system.view.nav_bar.NavBarIconState
import com.valvonix.uikit.design_system.view.nav_bar.NavBarTitleState
import com.valvonix.uikit.utils.testTagAndId

@Composable
fun PhoneNewScreen() {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so the same VM and
    // its flow are reused across recompositions instead of being built again each time.
    val vm: PhoneNewScreenVM = viewModel()

    // Reading .value subscribes this composable to the flow, so each new state emitted triggers a
    // recomposition with fresh fields and callbacks.
    val state = vm.uiStateFlow.collectAsState().value

    // System back and the nav bar arrow both call state.onBack, so both exits share one handler.
    ScreenContainer(
        ScreenContainerState(
            bottomNavBarOuterUiState = BottomNavBarOuterUiState(false),
            onBack = state.onBack,
            content = { PhoneNewScreen(state) }
        )
    )
}

/**
 * Takes the state as a plain parameter, with no ViewModel, so previews and tests can render it
 * with any hand-built state.
 */
@Composable
internal fun PhoneNewScreen(
        state: PhoneNewScreenUiState
) {
        // The outer column stacks a fixed nav bar above the main block, with statusBarsPadding on
        // the nav bar only so the bar clears the system status bar.
        Column(
        modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
                //region – nav bar
                Column(
                        modifier = Modifier
                                .fillMaxWidth()
                                .statusBarsPadding(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                ) {
                        // The arrow's lambda calls state.onBack at click time.
                        NavBar(
                                navBarIconState = NavBarIconState.Arrow(onClick = { state.onBack() }),
                                navBarTitleState = NavBarTitleState.Texts(
                                        title = stringResource(R.string.new_phone_title)
                                )
                        )
                }
                //endregion

                //region – main block
                Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.TopStart
                ) {
                        // The Box fills the space left below the nav bar and pins MainBlock to its
                        // top-start corner.
                        MainBlock(state)
                }
                //endregion
        }
}

@Composable
private fun MainBlock(
        state: PhoneNewScreenUiState
) {
        // The 16dp horizontal padding applies to the subtitle, card and button alike, so they
        // share the same side margins.
        Column(
                modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
                //region – text subtitle
                Spacer(modifier = Modifier.height(16.dp))

                // The test tag gives UI tests a fixed handle for the subtitle.
                Text(
                        text = stringResource(R.string.phone_number_description),
                        modifier = Modifier
                                .fillMaxWidth()
                                .testTagAndId("PhoneNewScreen.Text.Subtitle"),
                        color = AppThemeParam.colors.textPrimary,
                        textAlign = TextAlign.Center,
                        style = AppThemeParam.typography.subheadSemiBold
                )
                //endregion

                //region – phone dropdown card
                Spacer(modifier = Modifier.height(16.dp))

                // The third argument is passed by position between named ones, which Kotlin
                // accepts only while it sits in its declared slot, so reordering the named
                // arguments above it would break the call.
                PhoneDropDownCard(
                        uiState = PhoneDropDownCardOuterUiState(
                                enabled = state.enabled,
                                isShowInvalidPhoneNumberError = state.isShowInvalidPhoneNumberError,
                                false,
                                onPhoneChanged = state.onPhoneChanged,
                                onCountryCodeChanged = state.onCountryCodeChanged
                        )
                )
                //endregion

                //region – button send
                Spacer(modifier = Modifier.height(36.dp))

                // The button's appearance follows the state alone: isBtnSendLoading true gives
                // ButtonState.LOAD, and false gives ButtonState.DEFAULT.
                Button(
                        ButtonStateUI(
                                text = stringResource(R.string.send),
                                modifier = Modifier
                                        .fillMaxWidth()
                                        .testTagAndId("PhoneNewScreen.Button.Send"),
                                style = ButtonStyle.FILL,
                                size = ButtonSize.XL,
                                state = when {
                                        // onClickSend is passed in both branches, so any block on
                                        // repeat taps while loading depends on how Button handles
                                        // ButtonState.LOAD.
                                        state.isBtnSendLoading -> ButtonState.LOAD
                                        else -> ButtonState.DEFAULT
                                },
                                onClick = state.onClickSend
                        )
                )
                //endregion
        }
}

/**
 * The fa preview shows the layout in a right-to-left locale, and the ru previews check text fit.
 */
@Preview(locale = "ru", group = "PhoneNewScreen", name = "ru")
@Preview(locale = "fa", group = "PhoneNewScreen", name = "fa")
@Preview(
        locale = "ru",
        group = "PhoneNewScreen",
        name = "small ru",
        widthDp = 360,
)
/**
 * The 360dp and 600dp widths show the same state on a narrow and a wide screen.
 */
@Preview(
        locale = "ru",
        group = "PhoneNewScreen",
        name = "large ru",
        widthDp = 600,
)
@Composable
private fun TestPhoneNewScreen() {
    // AppTheme wraps the preview so that AppThemeParam colors and typography resolve just as they
    // do at runtime.
    AppTheme {
        PhoneNewScreen(testPhoneNewScreenUiState)
    }
}
