/*
 * Shows a full-screen notice to a blocked user. The public entry gets BlockerUserScreenVM,
 * collects its UI state flow and places the stateless overload inside a ScreenContainer with the
 * bottom nav bar hidden. The stateless overload draws a close button, an error status icon, a
 * title and two paragraphs. Each paragraph has one clickable span that calls a lambda from the
 * state. Spacers with equal weight above and below the block keep it vertically centered, and the
 * previews render it with no-op callbacks.
 */
package com.valvonix.partners.blocked_user.presentation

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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.valvonix.partners.R
import com.valvonix.partners.common.bottom_nav_bar.BottomNavBarOuterUiState
import com.valvonix.partners.common.screen_container.ScreenContainer
import com.valvonix.partners.common.screen_container.ScreenContainerState
import com.valvonix.uikit.design_system.theme.AppTheme
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.nav_bar.NavBar
import com.valvonix.uikit.design_system.view.nav_bar.NavBarIconState
import com.valvonix.uikit.design_system.view.nav_bar.NavBarTitleState
import com.valvonix.uikit.design_system.view.status_block.StateIconType
import com.valvonix.uikit.design_system.view.status_block.StatusBlock
import com.valvonix.uikit.design_system.view.status_block.StatusBlockUiState
import com.valvonix.uikit.utils.testTagAndId

/**
 * Stateful entry point. viewModel() returns the instance held by the nearest ViewModelStoreOwner,
 * so the same view model and its state survive recomposition.
 */
@Composable
fun BlockerUserScreen() {
    val viewModel: BlockerUserScreenVM = viewModel()
    // collectAsState recomposes this function on every emission. The content lambda below reads
    // the delegated uiState, so it always passes the latest state to the stateless overload.
    val uiState by viewModel.uiStateFlow.collectAsState()

    ScreenContainer(ScreenContainerState(
        bottomNavBarOuterUiState = BottomNavBarOuterUiState(isVisible = false),
        // Back presses are ignored on this screen
        onBack = remember { {} },
        content = { BlockerUserScreen(uiState) }
    ))
}

@Composable
internal fun BlockerUserScreen(
    state: BlockerUserScreenUiState
) {
    // systemBarsPadding insets the whole column so the close button and the text stay clear of the
    // status and navigation bars.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Nav bar
        NavBar(
            navBarIconState = NavBarIconState.None,
            navBarTitleState = NavBarTitleState.Texts(""),
            content = {
                IconButton(onClick = state.onClose) {
                    // Only the clickable IconButton wrapper carries the behaviour: tapping it
                    // calls state.onClose, which is separate from the ignored back press.
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            }
        )

        // This spacer and the one at the bottom both take weight 1f. They split the height left
        // over equally, so the icon and text block sits midway between the nav bar and the bottom
        // edge.
        Spacer(modifier = Modifier.weight(1f))

        // Icon
        Box(
            modifier = Modifier.height(76.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // The error icon is drawn with zero inner padding inside a box fixed at 76dp. This
            // gives the spacing below it a fixed starting point.
            StatusBlock(
                StatusBlockUiState.State(
                    isVisibility = true,
                    paddingValue = PaddingValues(0.dp),
                    iconType = StateIconType.Error,
                ))
        }

        Spacer(modifier = Modifier.height(16.dp))

        // Title
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .testTagAndId("BlockerUserScreen.Text.Title"),
            text = stringResource(R.string.block_user_dear_client),
            style = AppThemeParam.typography.title3SemiBold,
            textAlign = TextAlign.Center,
            color = AppThemeParam.colors.textHeadline,
        )

        Spacer(modifier = Modifier.height(12.dp))

        // Subtitle
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .testTagAndId("BlockerUserScreen.Text.Subtitle"),
            text = buildAnnotatedString {
                // The link text is loaded by itself first and then passed as a format argument
                // into the full sentence. Because of that, the code can later find its position by
                // searching the finished string.
                val subtitlePart1 = stringResource(R.string.block_user_suspended_account_link)
                val subtitleText = stringResource(R.string.block_user_suspended_account, subtitlePart1)
                withStyle(SpanStyle(color = AppThemeParam.colors.textSecondary)) {
                    append(subtitleText)
                }
                val subtitleStyles = TextLinkStyles(SpanStyle(color = AppThemeParam.colors.accentLink))
                // remember uses state as its key, so the listener is rebuilt only when the new
                // state is not equal to the previous key. The listener always calls
                // onClickLinkDocument on the state it captured.
                val subtitleAction = remember(state) { LinkInteractionListener { state.onClickLinkDocument() } }
                // The link covers the first place where the link text appears. For example, with
                // the sentence "Read the terms here" and the link text "terms", start is 8 and end
                // is 8 + 5 = 13.
                addLink(LinkAnnotation.Clickable(
                    tag = "",
                    styles = subtitleStyles,
                    linkInteractionListener = subtitleAction,
                ),
                    start = subtitleText.indexOf(subtitlePart1),
                    end = subtitleText.indexOf(subtitlePart1) + subtitlePart1.length
                )
            },
            style = AppThemeParam.typography.body,
            textAlign = TextAlign.Center,
            color = AppThemeParam.colors.textSecondary,
        )

        Spacer(modifier = Modifier.height(20.dp))

        // Contact
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .testTagAndId("BlockerUserScreen.Text.Contact"),
            text = buildAnnotatedString {
                // This follows the same pattern as the subtitle: the contact link text is
                // substituted into the sentence so that its span can be located afterwards.
                val part1Contact = stringResource(R.string.block_user_contact_link)
                val contactText = stringResource(R.string.block_user_contact_text, part1Contact)
                withStyle(SpanStyle(color = AppThemeParam.colors.textSecondary)) {
                    append(contactText)
                }
                val contactStyles = TextLinkStyles(SpanStyle(color = AppThemeParam.colors.accentLink))
                // This listener is keyed on state in the same way and forwards taps to
                // onClickEmail.
                val contactAction = remember(state) { LinkInteractionListener { state.onClickEmail() } }
                // The clickable range is found with the first indexOf match of the contact link
                // text, just as for the subtitle link.
                addLink(LinkAnnotation.Clickable(
                    tag = "",
                    styles = contactStyles,
                    linkInteractionListener = contactAction,
                ),
                    start = contactText.indexOf(part1Contact),
                    end = contactText.indexOf(part1Contact) + part1Contact.length
                )
            },
            style = AppThemeParam.typography.body,
            textAlign = TextAlign.Center,
            color = AppThemeParam.colors.textSecondary,
        )

        // This spacer balances the top weighted spacer and pushes the content up from the bottom
        // edge.
        Spacer(modifier = Modifier.weight(1f))
    }
}

/**
 * The previews cover the ru locale and the right-to-left fa locale, plus ru at 360dp and 600dp
 * widths. This checks how the centered text and links wrap.
 */
@Preview(name = "ru", locale = "ru", group = "BlockerUserScreen")
@Preview(name = "fa", group = "BlockerUserScreen", locale = "fa")
@Preview(name = "small ru", locale = "ru", widthDp = 360, group = "BlockerUserScreen")
@Preview(name = "large ru", locale = "ru", widthDp = 600, group = "BlockerUserScreen")
@Composable
private fun TestBlockerUserScreen() {
    // The preview wraps the screen in AppTheme because the screen reads all its colors and
    // typography from AppThemeParam.
    AppTheme {
        BlockerUserScreen(
            state = BlockerUserScreenUiState(
                onBack = {},
                onClose = {},
                onClickEmail = {},
                onClickLinkDocument = {},
            )
        )
    }
}
