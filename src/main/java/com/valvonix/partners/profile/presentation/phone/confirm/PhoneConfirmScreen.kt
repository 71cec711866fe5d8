/*
 * Shows the phone confirmation-code screen, with all data and callbacks read from a
 * PhoneConfirmScreenUiState. The public entry gets a PhoneConfirmScreenVM, collects its
 * uiStateFlow and places the stateless overload inside a ScreenContainer, so every state change
 * recomposes the whole screen. The stateless overload draws a fixed nav bar above a Box that
 * stacks the main content under skeleton, loading and error overlays, each switched by its own
 * flag. The main block lays out a subtitle, an optional message, the PIN input, an attempts line,
 * an optional resend button and an optional support card, and forwards user actions to lambdas on
 * the state. The screen holds no state of its own, so any behaviour change belongs in the state or
 * the view model.
 */
package com.valvonix.partners.profile.presentation.phone.confirm

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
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
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.valvonix.partners.R
import com.valvonix.partners.common.bottom_nav_bar.BottomNavBarOuterUiState
import com.valvonix.partners.common.screen_container.ScreenContainer
import com.valvonix.partners.common.screen_container.ScreenContainerState
import com.valvonix.uikit.design_system.theme.AppTheme
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.active_cell.ActiveCell
import com.valvonix.uikit.design_system.view.active_cell.state.ActiveCellUiState
import com.valvonix.uikit.design_system.view.active_cell.state.CellEndUiState
import com.valvonix.uikit.design_system.view.active_cell.state.CellStartImageUiState
import com.valvonix.uikit.design_system.view.active_cell.state.CellTextUiState
import com.valvonix.uikit.design_system.view.button.Button
import com.valvonix.uikit.design_system.view.button.ButtonSize
import com.valvonix.uikit.design_system.view.button.ButtonStateUI
import com.valvonix.uikit.design_system.view.button.ButtonStyle
import com.valvonix.uikit.design_system.view.card.Card
import com.valvonix.uikit.design_system.view.card.CardUiState
import com.valvonix.uikit.design_system.view.nav_bar.NavBar
import com.valvonix.uikit.design_system.view.nav_bar.NavBarIconState
import com.valvonix.uikit.design_system.view.nav_bar.NavBarTitleState
import com.valvonix.uikit.design_system.view.pin_view.PinView
import com.valvonix.uikit.design_system.view.pin_view.state.PinViewUiState
import com.valvonix.uikit.design_system.view.status_block.StateIconType
import com.valvonix.uikit.design_system.view.status_block.StatusBlock
import com.valvonix.uikit.design_system.view.status_block.StatusBlockUiState
import com.valvonix.uikit.utils.testTagAndId

@Composable
fun PhoneConfirmScreen() {
    // viewModel keeps one instance per ViewModelStoreOwner, so the factory's initializer runs only
    // when no PhoneConfirmScreenVM exists yet for that owner. Recompositions and configuration
    // changes therefore reuse the same instance and its state.
    val viewModel = viewModel<PhoneConfirmScreenVM>(
        factory = viewModelFactory {
            initializer {
                PhoneConfirmScreenVM()
            }
        },
    )

    // The no-argument collectAsState takes the flow's current value as its start, and each new
    // emission recomposes this function with the new state.
    val state = viewModel.uiStateFlow.collectAsState().value

    // The same state.onBack goes to the container here and to the nav bar arrow below, so both
    // back paths call one handler.
    ScreenContainer(
        ScreenContainerState(
            bottomNavBarOuterUiState = BottomNavBarOuterUiState(false),
            onBack = state.onBack,
            content = {
                PhoneConfirmScreen(state)
            },
        )
    )
}

/**
 * The stateless overload is internal and takes the state directly, so it can be rendered with a
 * hand-built state and no view model.
 */
@Composable
internal fun PhoneConfirmScreen(state: PhoneConfirmScreenUiState) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            NavBar(
                navBarIconState = NavBarIconState.Arrow {
                    state.onBack.invoke()
                },
                navBarTitleState = NavBarTitleState.Texts(
                    title = stringResource(R.string.verification_phone_title)
                ),
            )
        }

        // Box draws its children in declaration order, later ones on top. The error block
        // therefore covers the loader, which covers the skeleton, which covers MainBlock.
        // MainBlock stays composed under any visible overlay, so it keeps its place while loading
        // or error is shown.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            MainBlock(state)

            // The skeleton uses the same 16dp padding as the error block below. The loader passes
            // no padding.
            StatusBlock(
                StatusBlockUiState.Skeleton(
                    isVisibility = state.isSkeleton,
                    paddingValue = PaddingValues(16.dp),
                )
            )

            StatusBlock(
                StatusBlockUiState.Load(
                    isVisibility = state.isLoading,
                )
            )

            // With isError true, the error block shows the unknown-error title and a reload button
            // wired to state.onClickReload. It covers the content beneath, including any PIN
            // input.
            StatusBlock(
                StatusBlockUiState.State(
                    isVisibility = state.isError,
                    paddingValue = PaddingValues(16.dp),
                    background = AppThemeParam.colors.backgroundPrimary,
                    btnOnClick = state.onClickReload,
                    iconType = StateIconType.Error,
                    title = stringResource(R.string.unknown_error),
                    btnText = stringResource(R.string.reload),
                )
            )
        }
    }
}

@Composable
private fun MainBlock(state: PhoneConfirmScreenUiState) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = state.subtitle,
            modifier = Modifier
                .fillMaxWidth()
                .testTagAndId("PhoneConfirmScreen.Text.Subtitle"),
            textAlign = TextAlign.Center,
            style = AppThemeParam.typography.subheadSemiBold,
            color = AppThemeParam.colors.textPrimary,
        )

        // A null message skips both the 8dp spacer and the text. The gap between the subtitle and
        // the PIN input is then only the 24dp spacer.
        state.message?.let { message ->
            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = message,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTagAndId("PhoneConfirmScreen.Text.Message"),
                textAlign = TextAlign.Center,
                style = AppThemeParam.typography.footnote,
                color = AppThemeParam.colors.textHeadline,
            )
        }

        // After this gap comes the PinView. Its second argument is computed as not loading and
        // pinViewEnabled. For example, isLoading = true with pinViewEnabled = true gives false,
        // and isLoading = false with pinViewEnabled = true gives true, so the view's own loading
        // flag also gates the PIN input. The error flag passes through unchanged from
        // state.pinViewIsError.
        Spacer(modifier = Modifier.height(24.dp))

        /**
         * PinView
         */
        PinView(
            PinViewUiState(
                state.pinCodeMap,
                !state.isLoading && state.pinViewEnabled,
                false,
                state.pinViewIsError,
                onPinEnter = state.onPinEnter,
                onChangePin = state.onChangePin,
            )
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The attempts text is always shown, even when empty. It adds 8dp side padding on top of
        // the column's 16dp.
        Text(
            text = state.confirmCodeAttemptsText,
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .fillMaxWidth()
                .testTagAndId("PhoneConfirmScreen.Text.Attempts"),
            textAlign = TextAlign.Center,
            style = AppThemeParam.typography.footnote,
            color = AppThemeParam.colors.textSecondary,
        )

        Spacer(modifier = Modifier.height(36.dp))

        // The resend button appears only when btnResendUiState is not null, and its title, enabled
        // state and click handler all come from that object. With no button, the support card or
        // the end of the column follows the 36dp gap directly.
        state.btnResendUiState?.let { btnResendUiState ->
            Button(
                ButtonStateUI(
                    text = btnResendUiState.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTagAndId("PhoneConfirmScreen.Button.ResendCode"),
                    size = ButtonSize.XL,
                    style = ButtonStyle.FILL,
                    state = btnResendUiState.btnState,
                    onClick = btnResendUiState.onClick,
                )
            )
        }

        /**
         * Support card
         */
        if (state.isShowSupportCard) {
            // The support card depends only on isShowSupportCard, not on the resend button, so
            // both can appear together with no spacer between them.
            SupportCard(state)
        }
    }
}

@Composable
private fun SupportCard(state: PhoneConfirmScreenUiState) {
    // The card has one clickable cell. Its custom start image has a content lambda that draws
    // nothing, its label and caption come from string resources, and its end slot is a default
    // icon. A tap on the cell calls state.onClickChat.
    Card(
        CardUiState(
            backgroundColor = AppThemeParam.colors.backgroundPrimaryElevated,
            content = @Composable {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    ActiveCell(
                        ActiveCellUiState(
                            modifier = Modifier.testTagAndId("PhoneConfirmScreen.SupportCard"),
                            startImage = CellStartImageUiState.Custom(
                                enabled = true,
                                content = { _, _ -> },
                            ),
                            cellText = CellTextUiState(
                                label = stringResource(R.string.verify_phone_confirm_support_card_title),
                                caption = stringResource(R.string.verify_phone_confirm_support_card_message),
                            ),
                            cellEnd = CellEndUiState.Icon(),
                            onClick = {
                                state.onClickChat()
                            },
                        )
                    )
                }
            }
        )
    )
}

/**
 * Previews
 */
@Preview(
    group = "PhoneConfirmScreen",
    widthDp = 360,
    locale = "ru",
    name = "small ru",
)
/**
 * Each preview function below carries the same four configurations: ru at 360dp and at 600dp
 * widths, ru at the default width, and fa. Persian is a right-to-left locale, so the fa preview
 * shows the mirrored layout.
 */
@Preview(
    group = "PhoneConfirmScreen",
    widthDp = 600,
    locale = "ru",
    name = "large ru",
)
@Preview(
    group = "PhoneConfirmScreen",
    locale = "ru",
    name = "ru",
)
@Preview(
    group = "PhoneConfirmScreen",
    locale = "fa",
    name = "fa",
)
@Composable
private fun TestPhoneConfirmScreenSms() {
    AppTheme {
        // The preview content comes from smsScreenLambda, wrapped in AppTheme.
        ComposableSingletonsPhoneConfirmScreen.smsScreenLambda()
    }
}

@Preview(
    group = "PhoneConfirmScreen",
    widthDp = 360,
    locale = "ru",
    name = "small ru",
)
@Preview(
    group = "PhoneConfirmScreen",
    widthDp = 600,
    locale = "ru",
    name = "large ru",
)
@Preview(
    group = "PhoneConfirmScreen",
    locale = "ru",
    name = "ru",
)
@Preview(
    group = "PhoneConfirmScreen",
    locale = "fa",
    name = "fa",
)
@Composable
private fun TestPhoneConfirmScreenPhone() {
    AppTheme {
        // Shows the same screen from phoneScreenLambda under the same four configurations.
        ComposableSingletonsPhoneConfirmScreen.phoneScreenLambda()
    }
}

@Preview(
    group = "PhoneConfirmScreen",
    widthDp = 360,
    locale = "ru",
    name = "small ru",
)
@Preview(
    group = "PhoneConfirmScreen",
    widthDp = 600,
    locale = "ru",
    name = "large ru",
)
@Preview(
    group = "PhoneConfirmScreen",
    locale = "ru",
    name = "ru",
)
@Preview(
    group = "PhoneConfirmScreen",
    locale = "fa",
    name = "fa",
)
@Composable
private fun TestPhoneConfirmScreenPhoneSupport() {
    AppTheme {
        // Shows the variant from supportScreenLambda, which the function name ties to the support
        // card.
        ComposableSingletonsPhoneConfirmScreen.supportScreenLambda()
    }
}

@Preview(
    group = "PhoneConfirmScreen",
    widthDp = 360,
    locale = "ru",
    name = "small ru",
)
@Preview(
    group = "PhoneConfirmScreen",
    widthDp = 600,
    locale = "ru",
    name = "large ru",
)
@Preview(
    group = "PhoneConfirmScreen",
    locale = "ru",
    name = "ru",
)
@Preview(
    group = "PhoneConfirmScreen",
    locale = "fa",
    name = "fa",
)
@Composable
private fun TestPhoneConfirmScreenError() {
    AppTheme {
        // Shows the content from modifiedScreenLambda, under the four configurations used by the
        // other previews.
        ComposableSingletonsPhoneConfirmScreen.modifiedScreenLambda()
    }
}
