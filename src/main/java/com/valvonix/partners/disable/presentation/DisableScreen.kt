/*
 * Renders a full-screen notice with a tinted cross icon, a title, a subtitle containing a tappable
 * terms link, a log-out action in the top bar and a filled button at the bottom. The public
 * DisableScreen creates its view model, collects its uiState and hands the current value to the
 * internal overload. That overload only draws the screen and routes each tap to a lambda carried
 * in the state. Back presses go to CoordinatorInteractor, not to the view model.
 */
package com.valvonix.partners.disable.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.valvonix.partners.R
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.common.bottom_nav_bar.BottomNavBarOuterUiState
import com.valvonix.partners.common.screen_container.ScreenContainer
import com.valvonix.partners.common.screen_container.ScreenContainerState
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.button.Button
import com.valvonix.uikit.design_system.view.button.ButtonSize
import com.valvonix.uikit.design_system.view.button.ButtonState
import com.valvonix.uikit.design_system.view.button.ButtonStateUI
import com.valvonix.uikit.design_system.view.button.ButtonStyle
import com.valvonix.uikit.design_system.view.nav_bar.NavBar
import com.valvonix.uikit.design_system.view.nav_bar.NavBarActionText
import com.valvonix.uikit.design_system.view.nav_bar.NavBarIconState
import com.valvonix.uikit.design_system.view.nav_bar.NavBarTitleState

/**
 * Parameterless entry point that owns the view model and the container wiring, so callers never
 * have to supply state themselves.
 */
@Composable
fun DisableScreen() {
    val scope = rememberCoroutineScope()
    // remember keeps one view model for as long as this call stays in composition. Its scope comes
    // from rememberCoroutineScope, which is cancelled when the screen leaves composition, so
    // coroutines launched on it stop with the screen.
    val vm = remember { DisableScreenVM(scope = scope) }

    // Reading .value during composition subscribes this function to the flow, so each new uiState
    // emission recomposes it and passes the fresh state down.
    val state = vm.uiState.collectAsState().value

    // The container gets false for the bottom bar state and a back handler that builds a new
    // CoordinatorInteractor on every press.
    ScreenContainer(
        state = ScreenContainerState(
            bottomNavBarOuterUiState = BottomNavBarOuterUiState(false),
            onBack = { CoordinatorInteractor().onBack() },
            content = {
                DisableScreen(state = state)
            },
        )
    )
}

/**
 * Stateless overload in which every action comes from lambdas in state, so it can be previewed or
 * tested with a hand-built DisableScreenUiState.
 */
@Composable
internal fun DisableScreen(
    state: DisableScreenUiState,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Top bar with no icon, whose only action is the log-out text wired to
        // state.onClickLogOut.
        NavBar(
            navBarIconState = NavBarIconState.None,
            navBarTitleState = NavBarTitleState.Texts(""),
            content = {
                NavBarActionText(
                    text = stringResource(R.string.logout),
                    onClick = state.onClickLogOut,
                )
            },
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This spacer and the one above the button both have weight 1f, so they split the
            // leftover height equally. The icon, title and subtitle end up centred in the free
            // space, while the button is pushed to the bottom.
            Spacer(Modifier.weight(1f))
            // A 76dp rounded tile filled with the negative accent at 8% opacity, holding a 36dp
            // cross tinted with the same accent at full strength.
            Box(
                modifier = Modifier
                    .size(76.dp)
                    .background(
                        AppThemeParam.colors.accentNegative.copy(alpha = 0.08f),
                        RoundedCornerShape(16.dp)
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_ds_cross),
                    contentDescription = "",
                    modifier = Modifier.size(36.dp),
                    colorFilter = ColorFilter.tint(AppThemeParam.colors.accentNegative)
                )
            }
            Spacer(Modifier.size(16.dp))
            Text(
                text = stringResource(R.string.disable_screen_title),
                color = AppThemeParam.colors.textHeadline,
                textAlign = TextAlign.Center,
                style = AppThemeParam.typography.title3SemiBold,
            )
            Spacer(Modifier.size(12.dp))
            val linkTerms = stringResource(R.string.disable_screen_subtitle_link)
            // The link text is passed as the subtitle's format argument, so the finished sentence
            // is expected to contain it verbatim for the search below.
            val wholeString = stringResource(R.string.disable_screen_subtitle, linkTerms)
            // indexOf returns the first occurrence. For example, a 5-character link starting at
            // index 20 gives startIndex 20 and endIndex 25, with the end exclusive as addLink
            // expects.
            val startIndex = wholeString.indexOf(linkTerms)
            val endIndex = startIndex + linkTerms.length
            val annotatedString = buildAnnotatedString {
                // The whole sentence gets the secondary text colour. The link styles are layered
                // over only the linked range, which turns that range branded and underlined.
                withStyle(style = SpanStyle(color = AppThemeParam.colors.textSecondary)) {
                    append(wholeString)
                }
                // The link range covers the terms substring inside the subtitle
                addLink(
                    LinkAnnotation.Clickable(
                        tag = "",
                        styles = TextLinkStyles(
                            style = SpanStyle(
                                color = AppThemeParam.colors.accentBranded,
                                textDecoration = TextDecoration.Underline
                            )
                        ),
                        linkInteractionListener = {
                            state.onClickTerms.invoke()
                        }
                    ),
                    startIndex,
                    endIndex
                )
            }
            // Colours set by spans inside annotatedString take precedence over this Text's color
            // argument, so the link keeps its branded colour.
            Text(
                text = annotatedString,
                color = AppThemeParam.colors.textSecondary,
                textAlign = TextAlign.Center,
                style = AppThemeParam.typography.body,
            )
            Spacer(Modifier.weight(1f))
            // Full-width XL filled button with 16dp of vertical padding around it; tapping it
            // calls state.onClickValvonixApp.
            Button(
                ButtonStateUI(
                    text = stringResource(R.string.go_to_valvonix_app),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            vertical = 16.dp,
                        ),
                    size = ButtonSize.XL,
                    style = ButtonStyle.FILL,
                    state = ButtonState.DEFAULT,
                    onClick = state.onClickValvonixApp,
                )
            )
        }
    }
}
