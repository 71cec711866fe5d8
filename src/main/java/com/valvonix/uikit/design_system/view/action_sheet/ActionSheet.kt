/*
 * Renders an action sheet from an ActionSheetUiState: a full-screen box holds a padded column
 * whose weighted upper area bottom-aligns a bordered card, and a second bordered card sits beneath
 * it with the single bottom action. The upper card holds a sticky title and a lazy list of
 * actions. Both cards draw their rows through ActionItem, which takes size, padding, alignment,
 * color, enabled state and click handling from each ActionUiState. Title and row heights switch
 * between two fixed values depending on whether a subtitle is present, and every text gets a test
 * tag built from a dotted prefix.
 */
package com.valvonix.uikit.design_system.view.action_sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.valvonix.uikit.design_system.color.transformForEnabled
import com.valvonix.uikit.design_system.theme.AppTheme
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.action_sheet.state.ActionAlign
import com.valvonix.uikit.design_system.view.action_sheet.state.ActionSheetUiState
import com.valvonix.uikit.design_system.view.action_sheet.state.ActionUiState
import com.valvonix.uikit.design_system.view.card.Card
import com.valvonix.uikit.design_system.view.card.CardUiState
import com.valvonix.uikit.utils.testTagAndId

@Composable
fun ActionSheet(
    uiState: ActionSheetUiState,
) {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // weight(1f) gives this box all height left after BottomActionBlock is measured, so
            // the bottom action always keeps its natural size and the main card competes only for
            // the remainder.
            Box(
                modifier = Modifier
                    .weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                // Aligning to BottomCenter inside the weighted box pushes a short action list down
                // against the bottom card instead of leaving it at the top of the screen.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter),
                    contentAlignment = Alignment.TopStart
                ) {
                    MainBlock(
                        state = uiState,
                    )
                }
            }
            BottomActionBlock(
                state = uiState
            )
        }
    }
}

/**
 * Wraps state.bottomAction in its own bordered card; the tag prefix yields ids such as
 * "ActionSheet.BottomActionBlock.ActionItem.Title".
 */
@Composable
private fun BottomActionBlock(
    state: ActionSheetUiState
) {
    Card(
        uiState = CardUiState(
            borderColor = AppThemeParam.colors.strokePrimary
        ) {
            ActionItem(
                action = state.bottomAction,
                tag = "ActionSheet.BottomActionBlock",
            )
        }
    )
}

@Composable
private fun MainBlock(
    state: ActionSheetUiState
) {
    Card(
        CardUiState(
            borderColor = AppThemeParam.colors.strokePrimary
        ) {
            // The 1.dp gaps between rows leave thin separators between items of the elevated
            // background.
            LazyColumn(
                verticalArrangement = Arrangement.spacedBy(1.dp)
            ) {
                // A sticky header keeps the title pinned at the top of the card while the actions
                // scroll beneath it.
                stickyHeader {
                    TitleItem(state = state)
                }

                // The index makes each row's tag unique, so the third action's title gets
                // "ActionSheet.MainBlock.Action2.ActionItem.Title".
                itemsIndexed(state.actions) { index, action ->
                    ActionItem(
                        action = action,
                        tag = "ActionSheet.MainBlock.Action$index"
                    )
                }
            }
        }
    )
}

/**
 * Draws the sheet header as a fixed-height box with the title and an optional subtitle centered
 * horizontally.
 */
@Composable
private fun TitleItem(
    state: ActionSheetUiState,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(
                if (state.subTitle.isNullOrEmpty()) {
                    // With 12.dp top and 14.dp bottom padding, a 44.dp box leaves 18.dp for a
                    // single line, while 64.dp leaves 38.dp for both lines plus their 4.dp gap.
                    44.dp
                } else 64.dp
            )
            .background(AppThemeParam.colors.backgroundPrimaryElevated)
            .padding(
                start = 16.dp,
                top = 12.dp,
                end = 16.dp,
                bottom = 14.dp
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // align(CenterHorizontally) on the text overrides the column's Start alignment, so the
            // title is centered.
            Text(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .testTagAndId("ActionSheet.TitleBlock.Title"),
                text = state.title,
                color = AppThemeParam.colors.textHeadline,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppThemeParam.typography.footnoteSemiBold,
            )
            // The subtitle text is emitted only when subTitle is non-null.
            state.subTitle?.let {
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .testTagAndId("ActionSheet.TitleBlock.SubTitle"),
                    text = it,
                    color = AppThemeParam.colors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppThemeParam.typography.caption1,
                )
            }
        }
    }
}

/**
 * Draws one clickable row of fixed height; tag is the prefix its caller passes for test ids.
 */
@Composable
private fun ActionItem(
    action: ActionUiState,
    tag: String,
) {
    // A row without a subtitle gets 16.dp on all sides; in a 54.dp row that leaves 22.dp for the
    // title.
    val paddingValue = if (action.subTitle.isNullOrEmpty()) {
        PaddingValues(
            16.dp
        )
    } else {
        PaddingValues(
            vertical = 12.dp,
            horizontal = 16.dp
        )
    }
    // Maps the action's alignment to the horizontal alignment used by both texts below.
    val horizontalAlignment = when (action.align) {
        ActionAlign.CENTER -> {
            Alignment.CenterHorizontally
        }

        ActionAlign.START -> {
            Alignment.Start
        }
    }
    // Surface receives enabled, so a disabled action draws its row but does not deliver its
    // onClick.
    Surface(
        onClick = action.onClickAction,
        modifier = Modifier
            .fillMaxWidth()
            .height(
                if (action.subTitle.isNullOrEmpty()) {
                    // A row with a subtitle grows to 66.dp and uses 12.dp vertical padding,
                    // leaving 42.dp for title, subtitle and the 2.dp gap.
                    54.dp
                } else 66.dp
            ),
        enabled = action.enabled,
        color = AppThemeParam.colors.backgroundPrimaryElevated,
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center)
                    .padding(paddingValue),
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier
                        .align(horizontalAlignment)
                        .testTagAndId("${tag}.ActionItem.Title"),
                    text = action.title,
                    color =
                        if (action.isSelected) {
                            AppThemeParam.colors.accentNegative
                        } else {
                            AppThemeParam.colors.controlsSecondaryActive
                        }.transformForEnabled(enabled = action.enabled),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppThemeParam.typography.body,
                )
                // Unlike the title, the subtitle text sets no maxLines or overflow.
                action.subTitle?.let {
                    Text(
                        modifier = Modifier
                            .align(horizontalAlignment)
                            .testTagAndId("${tag}.ActionItem.SubTitle"),
                        text = it,
                        color = AppThemeParam.colors.textSecondary
                            .transformForEnabled(enabled = action.enabled),
                        style = AppThemeParam.typography.footnote,
                    )
                }
            }
        }
    }
}

/**
 * The preview variants cover the ru and fa locales plus 360.dp and 600.dp widths under the ru
 * locale.
 */
@Composable
@Preview(group = "Alert", name = "ru", locale = "ru")
@Preview(group = "Alert", name = "fa", locale = "fa")
@Preview(group = "Alert", name = "small ru", widthDp = 360, locale = "ru")
@Preview(group = "Alert", name = "large ru", widthDp = 600, locale = "ru")
private fun TestAlert() {
    AppTheme {
    }
}
