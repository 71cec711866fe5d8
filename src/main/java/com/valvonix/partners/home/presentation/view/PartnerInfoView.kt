/*
 * Draws the partner summary card of the home screen from one HomeScreenUiState and keeps no state
 * of its own. Texts, labels and the isLoading and isWalletLoading flags are read straight from
 * uiState. Two kinds of events go back out through lambdas on that same state: taps on the action
 * columns and tile icons, and layout positions. Blocks tagged with onGloballyPositioned call one
 * of five report functions, which pack the block's root and parent offsets, its pixel size and a
 * corner value into ViewData. Item lays out the bordered label-and-value tiles that share a row by
 * weight.
 */
package com.valvonix.partners.home.presentation.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.valvonix.partners.R
import com.valvonix.partners.common.util.dpToPx
import com.valvonix.partners.domain.onboarding.entity.ViewData
import com.valvonix.partners.home.presentation.HomeScreenUiState
import com.valvonix.uikit.design_system.modifier.placeholder
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.card.Card
import com.valvonix.uikit.design_system.view.card.CardUiState

// Small question-mark icon shown next to partner info labels
internal val questionIcon: @Composable () -> Unit = {
    Icon(
        painterResource(id = R.drawable.ic_ds_question),
        contentDescription = "",
        modifier = Modifier
            .size(16.dp),
        tint = AppThemeParam.colors.iconsTertiary
    )
}

/**
 * From top to bottom the card holds the licence block, the total and today tiles, the new-clients
 * and status tiles, and then three action columns. Gaps of 12 dp sit at the top and bottom edges
 * and between sections, with 8 dp between the two tile rows. Each onGloballyPositioned callback
 * runs after layout and again whenever that block's position or size changes, so the state's
 * layout handlers can receive repeated calls, for example while the screen scrolls.
 */
@Composable
fun PartnerInfoView(uiState: HomeScreenUiState) {
    // The full-width box has 16 dp side margins, and the card and everything in it is measured
    // inside that inset. The positionInRoot values reported below therefore already include this
    // offset.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The card body is passed as a lambda inside CardUiState. Unlike SearchClientsView, no
        // onClick argument is passed here, so taps in this view go through the action columns and
        // the tile icons.
        Card(
            uiState = CardUiState(
                backgroundColor = AppThemeParam.colors.backgroundPrimaryElevated,
                content = {
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 12.dp)
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        // After this 12 dp top gap comes the licence block. onGloballyPositioned
                        // is first in its modifier chain, so the reported bounds cover the whole
                        // block, including its 12 by 20 dp padding. paint sits before padding, so
                        // the cropped background image fills that full area. clip rounds the block
                        // to the same 12 dp shape that the placeholder uses and that
                        // reportLicenseLayout reports.
                        Spacer(Modifier.size(12.dp))

                        // Licence
                        Column(
                            modifier = Modifier
                                .onGloballyPositioned { coords -> reportLicenseLayout(uiState, coords) }
                                .fillMaxWidth()
                                .placeholder(uiState.isLoading, RoundedCornerShape(12.dp))
                                .clip(RoundedCornerShape(12.dp))
                                .paint(
                                    painterResource(R.drawable.account_icon_big_standard),
                                    contentScale = ContentScale.Crop
                                )
                                .padding(horizontal = 12.dp, vertical = 20.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // label
                            Text(
                                text = uiState.licenceName,
                                color = AppThemeParam.colors.textPrimary,
                                style = AppThemeParam.typography.body
                            )

                            Spacer(Modifier.size(4.dp))

                            // wallet
                            Row(verticalAlignment = Alignment.Top) {
                                // Both wallet texts follow isWalletLoading rather than isLoading,
                                // so the wallet line can show its placeholder independently of the
                                // licence block's own placeholder.
                                Text(
                                    modifier = Modifier
                                        .placeholder(uiState.isWalletLoading),
                                    text = uiState.walletText,
                                    color = AppThemeParam.colors.textSecondary,
                                    style = AppThemeParam.typography.subhead
                                )
                                // This weighted spacer takes all leftover width in the wallet row,
                                // pushing the amount text to the right edge.
                                Spacer(Modifier.weight(1f))

                                Text(
                                    modifier = Modifier
                                        .placeholder(uiState.isWalletLoading),
                                    text = uiState.walletAmountText,
                                    color = AppThemeParam.colors.textPrimary,
                                    style = AppThemeParam.typography.subheadSemiBold
                                )
                            }
                        }

                        // This 12 dp gap comes before the total/today row. That row reports its
                        // own bounds through reportPayoutsRowLayout.
                        Spacer(Modifier.size(12.dp))

                        // total | today
                        Row(
                            modifier = Modifier
                                .onGloballyPositioned { coords -> reportPayoutsRowLayout(uiState, coords) }
                                .fillMaxWidth(),
                            verticalAlignment = Alignment.Top
                        ) {
                            // Both tiles get weight 1 in this row with an 8 dp spacer between
                            // them, so each gets half of the remaining width. For example, a 300
                            // dp row gives (300 - 8) / 2 = 146 dp per tile. Neither tile passes
                            // onIconClick, so these two never show the question icon.
                            Item(
                                scope = this,
                                isLoading = uiState.isLoading,
                                label = uiState.totalAmountLabel,
                                amount = uiState.totalAmountText
                            )
                            Spacer(Modifier.size(8.dp))
                            Item(
                                scope = this,
                                isLoading = uiState.isLoading,
                                label = uiState.todayAmountLabel,
                                amount = uiState.todayAmountText
                            )
                        }

                        Spacer(Modifier.size(8.dp))

                        // new clients | status
                        Row(verticalAlignment = Alignment.Top) {
                            // The second row repeats the half-and-half split but passes icon
                            // callbacks. The new-clients and status tiles therefore show a
                            // question icon once loading ends. Unlike the row above, this row has
                            // no layout reporter.
                            Item(
                                scope = this,
                                isLoading = uiState.isLoading,
                                label = uiState.countNewClientsLabel,
                                amount = uiState.countNewClientsText,
                                onIconClick = uiState.onClickNewClientsIcon
                            )
                            Spacer(Modifier.size(8.dp))
                            Item(
                                scope = this,
                                isLoading = uiState.isLoading,
                                label = uiState.statusLabel,
                                amount = uiState.statusText,
                                onIconClick = uiState.onClickStatusValueIcon
                            )
                        }

                        // This 12 dp gap comes before the three action columns. They have no
                        // spacers between them and each has weight 1, so each takes a third of the
                        // row width.
                        Spacer(Modifier.size(12.dp))

                        // History | Transfer | Withdrawal

                        Row(verticalAlignment = Alignment.Top) {
                            // The History action. clip comes before clickable, so the ripple is
                            // cut to the 8 dp rounded shape. clickable is disabled while isLoading
                            // is true, so taps are ignored until loading ends. The column's bounds
                            // go through reportPayoutsLayout, which calls
                            // onLayoutCoordinatesPayouts.
                            Column(
                                modifier = Modifier
                                    .weight(1f)
                                    .height(56.dp)
                                    .clip(RoundedCornerShape(8.dp))
                                    .clickable(enabled = !uiState.isLoading) {
                                        // This runs only while the column is enabled, that is,
                                        // after isLoading has turned false.
                                        uiState.onClickHistory()
                                    }
                                    .onGloballyPositioned { coords -> reportPayoutsLayout(uiState, coords) },
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // The icon and label stack centred in the 56 dp column: a 24 dp
                                // image, a 4 dp gap, then the caption.
                                Image(
                                    painter = painterResource(R.drawable.ic_history),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .size(24.dp)
                                )
                                Spacer(Modifier.size(4.dp))

                                Text(
                                    text = stringResource(R.string.history),
                                    color = AppThemeParam.colors.textPrimary,
                                    style = AppThemeParam.typography.caption1
                                )
                            }

                            // The Transfer action is built the same way as History, with the same
                            // loading guard. It reports through reportTransferLayout.
                            Column(
                                modifier = Modifier
                                    .weight(1f)
                                    .height(56.dp)
                                    .clip(RoundedCornerShape(8.dp))
                                    .clickable(enabled = !uiState.isLoading) {
                                        uiState.onClickTransfer()
                                    }
                                    .onGloballyPositioned { coords -> reportTransferLayout(uiState, coords) },
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Image(
                                    painter = painterResource(R.drawable.ic_transfer),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .size(24.dp)
                                )
                                Spacer(Modifier.size(4.dp))

                                Text(
                                    text = stringResource(R.string.transfer),
                                    color = AppThemeParam.colors.textPrimary,
                                    style = AppThemeParam.typography.caption1
                                )
                            }

                            // The Withdrawal action has the same structure and loading guard. It
                            // reports through reportWithdrawalLayout.
                            Column(
                                modifier = Modifier
                                    .weight(1f)
                                    .height(56.dp)
                                    .clip(RoundedCornerShape(8.dp))
                                    .clickable(enabled = !uiState.isLoading) {
                                        uiState.onClickWithdrawal()
                                    }
                                    .onGloballyPositioned { coords -> reportWithdrawalLayout(uiState, coords) },
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Image(
                                    painter = painterResource(R.drawable.ic_withdraw),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .size(24.dp)
                                )
                                Spacer(Modifier.size(4.dp))

                                Text(
                                    text = stringResource(R.string.withdrawal),
                                    color = AppThemeParam.colors.textPrimary,
                                    style = AppThemeParam.typography.caption1
                                )
                            }
                        }

                        // This 12 dp gap at the bottom mirrors the one at the top of the column.
                        Spacer(Modifier.size(12.dp))
                    }
                }
            )
        )
    }
}

// region: Item
@Composable
private fun Item(
    scope: RowScope,
    isLoading: Boolean,
    label: String,
    amount: String,
    onIconClick: (() -> Unit)? = null
) {
    // Item is a plain composable that takes the caller's RowScope, so with(scope) is what makes
    // weight available here. Callers pass `this` from the enclosing Row.
    with(scope) {
        // Each tile has a fixed height of 60 dp and shares the row width by weight 1. The border
        // is drawn before padding, so it outlines the full tile. The clip after padding only
        // rounds the inner area left by the 12 dp horizontal and 8 dp vertical padding. Inside, 60
        // - 2 × 8 = 44 dp of height remain for the label and value.
        Column(
            modifier = Modifier
                .weight(1f)
                .height(60.dp)
                .border(
                    BorderStroke(1.dp, AppThemeParam.colors.strokePrimary),
                    RoundedCornerShape(8.dp)
                )
                .padding(horizontal = 12.dp, vertical = 8.dp)
                .clip(RoundedCornerShape(8.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // label
            Text(
                modifier = Modifier
                    .placeholder(isLoading),
                text = label,
                color = AppThemeParam.colors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppThemeParam.typography.footnote
            )

            // This weighted spacer pushes the value row to the bottom of those 44 dp, so the label
            // sits at the top and the value at the bottom whatever their text heights.
            Spacer(Modifier.weight(1f))

            // In the value row, the text has weight 1 and is cut to one line with an ellipsis. A
            // long amount is therefore shortened before the icon, and the icon keeps its place at
            // the right end.
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // value
                Text(
                    modifier = Modifier
                        .placeholder(isLoading)
                        .weight(1f),
                    text = amount,
                    color = AppThemeParam.colors.textHeadline,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppThemeParam.typography.subheadSemiBold
                )

                // The icon is added only when a callback was passed and loading has finished.
                // While loading, the value shows its placeholder and no icon can be tapped.
                if (onIconClick != null && !isLoading) {
                    // The 12 dp gap is added only when the amount is not blank. With a blank
                    // amount the gap is skipped, and because the weighted text still fills the
                    // remaining width, the icon stays at the right edge.
                    if (amount.isNotBlank()) Spacer(Modifier.size(12.dp))

                    // This 16 dp button shows the shared questionIcon, and its click simply
                    // forwards to onIconClick.
                    IconButton(
                        onClick = { onIconClick() },
                        modifier = Modifier.size(16.dp),
                        content = questionIcon
                    )
                }
            }
        }
    }
}
// endregion

private fun reportLicenseLayout(state: HomeScreenUiState, coords: LayoutCoordinates) {
    // Builds ViewData from the licence block's coordinates in this order: x and y in root, x and y
    // in parent, pixel width and height, then 12.dpToPx(). That last value uses the same 12 as the
    // block's RoundedCornerShape. positionInRoot and positionInParent are each read twice, once
    // per axis.
    state.onLayoutCoordinatesLisense(
        ViewData(
            coords.positionInRoot().x,
            coords.positionInRoot().y,
            coords.positionInParent().x,
            coords.positionInParent().y,
            coords.size.width,
            coords.size.height,
            12.dpToPx()
        )
    )
}

/**
 * Called from the History column. It sends the same seven values to onLayoutCoordinatesPayouts,
 * with 8.dpToPx() matching the column's 8 dp clip.
 */
private fun reportPayoutsLayout(state: HomeScreenUiState, coords: LayoutCoordinates) {
    state.onLayoutCoordinatesPayouts(
        ViewData(
            coords.positionInRoot().x,
            coords.positionInRoot().y,
            coords.positionInParent().x,
            coords.positionInParent().y,
            coords.size.width,
            coords.size.height,
            8.dpToPx()
        )
    )
}

/**
 * Packs the Transfer column's coordinates the same way and sends them to
 * onLayoutCoordinatesTransfer, with the 8 dp corner value.
 */
private fun reportTransferLayout(state: HomeScreenUiState, coords: LayoutCoordinates) {
    state.onLayoutCoordinatesTransfer(
        ViewData(
            coords.positionInRoot().x,
            coords.positionInRoot().y,
            coords.positionInParent().x,
            coords.positionInParent().y,
            coords.size.width,
            coords.size.height,
            8.dpToPx()
        )
    )
}

/**
 * Packs the Withdrawal column's coordinates the same way and sends them to
 * onLayoutCoordinatesWithdrawal, with the 8 dp corner value.
 */
private fun reportWithdrawalLayout(state: HomeScreenUiState, coords: LayoutCoordinates) {
    state.onLayoutCoordinatesWithdrawal(
        ViewData(
            coords.positionInRoot().x,
            coords.positionInRoot().y,
            coords.positionInParent().x,
            coords.positionInParent().y,
            coords.size.width,
            coords.size.height,
            8.dpToPx()
        )
    )
}

/**
 * Reports the whole total/today row to onLayoutCoordinatesPayoutsRow. The row itself has no clip.
 * Its 8.dpToPx() value is the same 8 dp radius used by the tiles inside it.
 */
private fun reportPayoutsRowLayout(state: HomeScreenUiState, coords: LayoutCoordinates) {
    state.onLayoutCoordinatesPayoutsRow(
        ViewData(
            coords.positionInRoot().x,
            coords.positionInRoot().y,
            coords.positionInParent().x,
            coords.positionInParent().y,
            coords.size.width,
            coords.size.height,
            8.dpToPx()
        )
    )
}
