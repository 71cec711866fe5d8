/*
 * Renders the multi-factor authentication screen for one workflow type from a single
 * `MfaScreenUiState`. The public `MfaScreen` gets a view model keyed by workflow type and collects
 * its UI state. It hands that state to a `ScreenContainer`, which gets the loading flag and back
 * action and draws the private overload as content. The private overload shows, from top to
 * bottom, a nav bar, a title block, an optional PIN entry with error text and the main button.
 * Below those come a secondary button or a retry countdown, an optional support card and an
 * optional underlined "why" link. Each part is shown or hidden by a field of the state, and taps
 * go back to the view model through the callbacks in that state.
 */
package com.valvonix.partners.mfa.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.valvonix.partners.R
import com.valvonix.partners.common.bottom_nav_bar.BottomNavBarOuterUiState
import com.valvonix.partners.common.screen_container.ScreenContainer
import com.valvonix.partners.common.screen_container.ScreenContainerState
import com.valvonix.partners.common.ui.SupportCard
import com.valvonix.partners.mfa.domain.entity.MfaWorkflowType
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.button.Button
import com.valvonix.uikit.design_system.view.button.ButtonSize
import com.valvonix.uikit.design_system.view.button.ButtonState
import com.valvonix.uikit.design_system.view.button.ButtonStateUI
import com.valvonix.uikit.design_system.view.button.ButtonStyle
import com.valvonix.uikit.design_system.view.nav_bar.NavBar
import com.valvonix.uikit.design_system.view.nav_bar.NavBarIconState
import com.valvonix.uikit.design_system.view.nav_bar.NavBarTitleState
import com.valvonix.uikit.design_system.view.pin_view.PinView
import com.valvonix.uikit.utils.testTagAndId

/**
 * Entry point for a workflow. The key string is built from `workflowType`'s string form, so
 * `viewModel` finds or creates a separate instance per type in the current store owner. The
 * initializer runs only when no instance exists yet under that key.
 */
@Composable
fun MfaScreen(
    workflowType: MfaWorkflowType,
) {
    // One view model per workflow type
    val state by viewModel<MfaScreenVM>(
        key = "MfaScreenVM-${workflowType}",
        initializer = {
            MfaScreenVM(workflowType)
        },
    ).uiState.collectAsState()
    // Read once per emission; the `state` delegate makes every new UI state recompose this
    // function.
    val isLoading = state.isLoading

    // Passes the loading flag and `state.onBack` positionally. The trailing lambda is the screen
    // body, drawn with the newest collected state.
    ScreenContainer(
        ScreenContainerState(
            isLoading,
            false,
            BottomNavBarOuterUiState(false),
            state.onBack,
        ) {
            // Resolves to the private overload, because the argument is an `MfaScreenUiState`
            // rather than a workflow type.
            MfaScreen(state)
        }
    )
}

/**
 * Stateless layout: everything shown comes from `state`, and each user action calls a callback
 * held in `state`.
 */
@Composable
private fun MfaScreen(
    state: MfaScreenUiState,
) {
    // Read from composition locals here, because click lambdas run outside composition and cannot
    // read them there.
    val focusManager = LocalFocusManager.current
    // Can be null when no software keyboard controller is available, which is why every use below
    // is `?.hide()`.
    val keyboardController = LocalSoftwareKeyboardController.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
    ) {
        NavBar(
            navBarIconState = NavBarIconState.Arrow(onClick = state.onBack),
            navBarTitleState = NavBarTitleState.Texts(
                state.screenTitle,
                false,
            ),
        )
        // Scrolls so all content stays reachable on short screens. The `clickable` with no
        // indication lets a tap on empty space clear focus without a ripple. The interaction
        // source is remembered so it stays the same across recompositions.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { focusManager.clearFocus() },
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Keeps the header block at least 98dp tall whether the subtitle is shown or not.
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier.heightIn(min = 98.dp),
            ) {
                // Centres this column inside the `Box`, overriding the box's `TopStart` default
                // for this child.
                Column(
                    modifier = Modifier.align(Alignment.Center),
                ) {
                    Text(
                        text = state.title,
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth(),
                        color = AppThemeParam.colors.textPrimary,
                        textAlign = TextAlign.Center,
                        style = AppThemeParam.typography.subheadSemiBold,
                    )
                    // An empty subtitle drops both the text and its 8dp spacer, so no gap is left
                    // under the title.
                    if (state.subtitle.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = state.subtitle,
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth(),
                            color = AppThemeParam.colors.textHeadline,
                            textAlign = TextAlign.Center,
                            style = AppThemeParam.typography.footnote,
                        )
                    }
                }
            }
            // With the PIN hidden, a fixed 36dp gap stands in for the whole PIN block above the
            // main button.
            if (state.isPinViewVisible) {
                Spacer(modifier = Modifier.height(8.dp))
                Column(
                    modifier = Modifier.padding(horizontal = 24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    PinView(
                        uiState = state.pinViewUiState,
                    )
                    // Null, empty and whitespace-only errors all hide the message and its spacer.
                    if (!state.pinErrorText.isNullOrBlank()) {
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = state.pinErrorText,
                            color = AppThemeParam.colors.accentNegative,
                            textAlign = TextAlign.Center,
                            style = AppThemeParam.typography.caption1,
                        )
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))
                Spacer(
                    modifier = Modifier.weight(1f),
                )
            } else {
                Spacer(
                    modifier = Modifier.height(36.dp),
                )
            }
            // Style and enabled state come from the view model. The keyboard is hidden before the
            // action runs, so it is already closing when the action's result appears.
            Button(
                ButtonStateUI(
                    text = state.mainButtonUiState.text,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    style = state.mainButtonUiState.buttonStyle,
                    state = state.mainButtonUiState.buttonState,
                    onClick = {
                        keyboardController?.hide()
                        state.mainButtonUiState.onClick.invoke()
                    },
                    size = ButtonSize.M,
                ),
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Copied to a local so the null check below smart-casts the property.
            val secondaryButton = state.secondaryButtonUiState
            // The secondary button and the retry countdown never show together; the countdown is
            // only considered when there is no secondary button.
            if (secondaryButton != null) {
                Button(
                    ButtonStateUI(
                        text = secondaryButton.text,
                        modifier = Modifier.padding(horizontal = 16.dp),
                        style = ButtonStyle.GHOST,
                        state = ButtonState.DEFAULT,
                        onClick = secondaryButton.onClick,
                        size = ButtonSize.M,
                    ),
                )
            } else {
                val remainingSeconds = state.remainingSeconds
                // A null value shows neither button nor countdown in this slot.
                if (remainingSeconds != null) {
                    // Two coloured spans joined by a space. With `remainingSeconds` = 30, the
                    // `mfa_in_sec` resource is formatted with the string "30".
                    Text(
                        text = buildAnnotatedString {
                            withStyle(
                                style = SpanStyle(
                                    color = AppThemeParam.colors.textSecondary,
                                ),
                            ) {
                                append(stringResource(R.string.mfa_can_try_again))
                            }
                            append(" ")
                            withStyle(
                                style = SpanStyle(
                                    color = AppThemeParam.colors.controlsPrimaryActive,
                                ),
                            ) {
                                append(stringResource(R.string.mfa_in_sec, remainingSeconds.toString()))
                            }
                        }
                    )
                }
            }
            Spacer(modifier = Modifier.weight(4f))
            // The support card sits under a 4f-weighted spacer and is preceded by its own 8dp gap.
            if (state.isShowSupportCard) {
                Spacer(modifier = Modifier.height(8.dp))
                Box(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Like the main button, it hides the keyboard before calling the state
                    // callback.
                    SupportCard(
                        label = stringResource(id = R.string.mfa_support_card_title),
                        caption = stringResource(id = R.string.mfa_support_card_message),
                        onClick = {
                            keyboardController?.hide()
                            state.onClickSupportCard()
                        },
                    )
                }
            }
            // Local copy for a smart cast; a null value removes the link and its 24dp spacer.
            val whyText = state.whyText
            if (whyText != null) {
                Spacer(modifier = Modifier.height(24.dp))
                // Modifier order matters here. The 16dp vertical padding sits outside `clickable`,
                // so taps there are ignored. The 24dp horizontal padding sits inside it and widens
                // the tappable area. The test tag lets UI tests find this text.
                Text(
                    text = whyText,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 16.dp, bottom = 16.dp)
                        .clickable(onClick = state.onClickWhyText)
                        .padding(horizontal = 24.dp)
                        .testTagAndId("MfaScreen.Text.WhyText"),
                    color = AppThemeParam.colors.textSecondary,
                    textDecoration = TextDecoration.Underline,
                    textAlign = TextAlign.Center,
                    style = AppThemeParam.typography.footnote,
                )
            }
            // Fixed bottom margin so the last item does not touch the screen edge when scrolled to
            // the end.
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
