/*
 * Renders a full account card in Jetpack Compose from a single AccountCardUiState.FullCard. A
 * themed Card holds a fixed-height column of up to three stacked blocks. The top banner draws a
 * cropped background image with an optional colour fade, and lays the account's labels, number,
 * badge and a select arrow over it. The middle block shows the balance and an optional margin, and
 * the bottom block holds the deposit, transfer and withdrawal actions. Every block reads the same
 * state object, so flags such as isSkeleton, isWallet, isDemo and isEnabledClick change all three
 * blocks at once.
 */
package com.valvonix.uikit.design_system.view.account_card

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.valvonix.uikit.R
import com.valvonix.uikit.design_system.theme.AppTheme
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.account_card.view.ArrowDownView
import com.valvonix.uikit.design_system.view.account_card.view.ArrowDownViewUiState
import com.valvonix.uikit.design_system.view.account_card.view.MarginView
import com.valvonix.uikit.design_system.view.account_card.view.MarginViewUiState
import com.valvonix.uikit.design_system.view.account_card.view.RowActionView
import com.valvonix.uikit.design_system.view.account_card.view.RowActionViewUiState
import com.valvonix.uikit.design_system.view.card.Card
import com.valvonix.uikit.design_system.view.card.CardUiState
import com.valvonix.uikit.design_system.modifier.placeholder
import com.valvonix.uikit.utils.testTagAndId

/**
 * Public entry point. It wraps the inner layout in the shared Card with the elevated primary
 * background, so callers only build the state object.
 */
@Composable
fun AccountCardFull(
    uiState: AccountCardUiState.FullCard,
) {
    Card(
        CardUiState(
            backgroundColor = AppThemeParam.colors.backgroundPrimaryElevated,
            content = {
                AccountCardFullInner(uiState)
            }
        )
    )
}

/**
 * Lays the blocks out top to bottom inside a column fixed at 204 dp. The height stays the same
 * when the action row is left out, so the card keeps one size in every state.
 */
@Composable
private fun AccountCardFullInner(
    uiState: AccountCardUiState.FullCard,
) {
    // The layout callback is attached only when the state supplies one; otherwise an empty
    // Modifier leaves the chain unchanged. Because it comes first in the chain, the coordinates it
    // reports are those of the whole column, with its fixed height and padding included, not just
    // the padded content area.
    Column(
        modifier = Modifier
            .then(uiState.onLayoutCoordinatesCard?.let { onLayoutCoordinates ->
                Modifier.onGloballyPositioned { layoutCoordinates ->
                    onLayoutCoordinates.invoke(layoutCoordinates)
                }
            } ?: Modifier
            )
            .fillMaxWidth()
            .height(204.dp)
            .padding(start = 8.dp, end = 8.dp, top = 8.dp, bottom = 9.dp),
    ) {
        AccountCardBlock(uiState)
        // Gaps of 12 dp separate the blocks. The second gap sits inside the condition below, so a
        // hidden action row leaves no trailing space.
        Spacer(modifier = Modifier.height(12.dp))
        BalanceBlock(uiState)
        // Actions are hidden only for a demo account that is not a wallet. A non-demo account
        // shows them, and a demo wallet still shows them because isWallet overrides isDemo here.
        if (!uiState.isDemo || uiState.isWallet) {
            Spacer(modifier = Modifier.height(12.dp))
            AccountActionBlock(uiState)
        }
    }
}

/**
 * Top banner, 82 dp tall with 12 dp rounded corners. A background layer (image plus optional fade)
 * is drawn first, and the text row is drawn over it.
 */
@Composable
private fun AccountCardBlock(
    uiState: AccountCardUiState.FullCard,
) {
    // Read once and used to mirror the fade, because a horizontal gradient always runs left to
    // right on screen, whatever the layout direction.
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    // The Surface clips its children to the rounded shape, so the cropped image and the fade
    // follow the 12 dp corners.
    Surface(
        Modifier
            .fillMaxWidth()
            .height(82.dp),
        RoundedCornerShape(12.dp),
    ) {
        // In skeleton mode neither the image nor the fade is drawn, which leaves the plain Surface
        // behind the skeleton-flagged texts.
        if (!uiState.isSkeleton) {
            // Crop scales the image to cover the whole banner and cuts off any overflow, so images
            // of any aspect ratio still fill it.
            Image(
                modifier = Modifier
                    .fillMaxSize(),
                painter = painterResource(uiState.iconResId),
                contentDescription = "",
                contentScale = ContentScale.Crop
            )
            // The fade needs a mask colour; with none, the image is shown as is. The Row splits
            // the width 4:3:2, so on a 270 dp banner the parts are 120, 90 and 60 dp, and only the
            // 90 dp middle part is painted.
            uiState.iconMaskColor?.let {
                Row {
                    Box(
                        modifier = Modifier
                            .weight(4f)
                    )
                    // This middle box carries the gradient. In left-to-right layout it starts
                    // fully in the mask colour next to the 4-weight part and fades to transparent
                    // toward the 2-weight part. In right-to-left layout the Row puts the 4-weight
                    // part on the right, so the colour stops are swapped to keep the solid edge
                    // beside it.
                    Box(
                        modifier = Modifier
                            .weight(3f)
                            .fillMaxHeight()
                            .background(
                                brush = Brush.horizontalGradient(
                                    listOf(
                                        if (isRtl) {
                                            it.copy(alpha = 0f)
                                        } else {
                                            it
                                        },
                                        if (isRtl) {
                                            it
                                        } else {
                                            it.copy(alpha = 0f)
                                        }
                                    ),
                                )
                            ),
                    )
                    Box(
                        modifier = Modifier
                            .weight(2f)
                    )
                }
            }
        }
        // Drawn after the background layer, so it paints on top of the image and fade, with its
        // Row centred in the banner.
        Box {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp)
                    .align(Alignment.Center),
            ) {
                // Weight 1 gives the text column all the width the arrow leaves, so the labels are
                // measured against that remaining space rather than the full banner.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = 2.dp)
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A wallet shows a single localized label in place of the account type,
                        // platform and server trio, and those three strings are not read for
                        // wallets.
                        if (uiState.isWallet) {
                            Text(
                                modifier = Modifier
                                    .testTagAndId("AccountCardFull.Text.Wallet")
                                    .placeholder(visible = uiState.isSkeleton),
                                text = stringResource(uiState.walletTextId),
                                color = AppThemeParam.colors.absoluteBlack,
                                style = AppThemeParam.typography.body,
                            )
                        } else {
                            // Each of the three labels is limited to one line with an ellipsis.
                            // They share the row in order, so a long account type leaves less room
                            // for the labels after it.
                            Text(
                                modifier = Modifier
                                    .testTagAndId("AccountCardFull.Text.AccountType")
                                    .placeholder(visible = uiState.isSkeleton),
                                text = uiState.accountType,
                                color = AppThemeParam.colors.absoluteBlack,
                                style = AppThemeParam.typography.body,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                            Spacer(Modifier.width(4.dp))
                            Text(
                                modifier = Modifier
                                    .testTagAndId("AccountCardFull.Text.Platform")
                                    .placeholder(visible = uiState.isSkeleton),
                                text = uiState.platform,
                                color = AppThemeParam.colors.absoluteBlack,
                                style = AppThemeParam.typography.body,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                            Spacer(Modifier.width(4.dp))
                            Text(
                                modifier = Modifier
                                    .testTagAndId("AccountCardFull.Text.Server")
                                    .placeholder(visible = uiState.isSkeleton),
                                text = uiState.server,
                                color = if (uiState.isDemo) {
                                    AppThemeParam.colors
                                        .transparentGray30
                                        .compositeOver(AppThemeParam.colors.accentLink)
                                } else {
                                    AppThemeParam.colors
                                        .transparentGray30
                                        .compositeOver(AppThemeParam.colors.accentBranded)
                                },
                                style = AppThemeParam.typography.body,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(4.dp))
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The account number is shown for wallets and trading accounts alike, and
                        // it has no line limit.
                        Text(
                            modifier = Modifier
                                .testTagAndId("AccountCardFull.Text.AccountNumber")
                                .placeholder(visible = uiState.isSkeleton),
                            text = uiState.accountNumberFormatted,
                            color = AppThemeParam.colors.absoluteBlack,
                            style = AppThemeParam.typography.subhead,
                        )
                        // The badge type sets what follows the number. Leverage gets a 4 dp dot
                        // between two 4 dp gaps, in the primary text colour. DiscountStatus gets a
                        // plain 8 dp gap and a padded semibold caption in the same toned accent
                        // used for a non-demo server label. Null adds nothing after the number.
                        when (val badge = uiState.badge) {
                            is AccountCardUiState.FullCard.Badge.Leverage -> {
                                Spacer(modifier = Modifier.width(4.dp))
                                Box(
                                    modifier = Modifier
                                        .size(4.dp)
                                        .background(
                                            color = AppThemeParam.colors.textPrimary,
                                            shape = CircleShape,
                                        )
                                )
                                Spacer(modifier = Modifier.width(4.dp))
                                Text(
                                    modifier = Modifier
                                        .testTagAndId("AccountCardFull.Text.Badge")
                                        .placeholder(visible = uiState.isSkeleton),
                                    text = badge.text,
                                    color = AppThemeParam.colors.textPrimary,
                                    style = AppThemeParam.typography.footnote,
                                )
                            }

                            is AccountCardUiState.FullCard.Badge.DiscountStatus -> {
                                Spacer(modifier = Modifier.width(8.dp))
                                Text(
                                    modifier = Modifier
                                        .padding(2.dp)
                                        .testTagAndId("AccountCardFull.Text.Badge")
                                        .placeholder(visible = uiState.isSkeleton),
                                    text = badge.text,
                                    color = AppThemeParam.colors
                                        .transparentGray30
                                        .compositeOver(AppThemeParam.colors.accentBranded),
                                    style = AppThemeParam.typography.caption2
                                        .copy(fontWeight = FontWeight.SemiBold),
                                )
                            }

                            null -> Unit
                        }
                    }
                }
                // The arrow appears only when an arrow icon is supplied. Its enabled state follows
                // isEnabledClick alone, and the select-account callback is passed through
                // unchanged.
                uiState.iconArrowResId?.also {
                    ArrowDownView(
                        ArrowDownViewUiState(
                            isSkeleton = uiState.isSkeleton,
                            isEnabled = uiState.isEnabledClick,
                            resId = uiState.iconArrowResId,
                            onClick = uiState.onClickSelectAccount,
                            testTag = "AccountCardFull.IconButton.GoToAccountCardScreen"
                        )
                    )
                }
            }
        }
    }
}

/**
 * Balance row with 12 dp side padding, which lines its text up with the banner's inner 12 dp text
 * inset.
 */
@Composable
private fun BalanceBlock(
    uiState: AccountCardUiState.FullCard,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier
                .testTagAndId("AccountCardFull.Text.Balance")
                .placeholder(visible = uiState.isSkeleton),
            text = uiState.balanceFormatted,
            color = AppThemeParam.colors.textHeadline,
            style = AppThemeParam.typography.title3
        )
        // The margin is shown only when its text is non-null and non-empty and the card is not a
        // wallet. Comparing the ?. result with true turns null into false, so both null and an
        // empty string hide the margin along with its 8 dp gap.
        if (uiState.marginFormatted?.isNotEmpty() == true && !uiState.isWallet) {
            Spacer(Modifier.width(8.dp))
            // Arguments are passed by position: the margin text, the skeleton flag, the sign flag
            // and the test tag.
            MarginView(
                MarginViewUiState(
                    uiState.marginFormatted,
                    uiState.isSkeleton,
                    uiState.isMarginPositive,
                    "AccountCardFull.Text.Margin"
                )
            )
        }
    }
}

/**
 * Action row, 56 dp tall with 8 dp side padding, holding deposit, transfer and withdrawal in that
 * order.
 */
@Composable
private fun AccountActionBlock(
    uiState: AccountCardUiState.FullCard,
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .height(56.dp),
    ) {
        // Each action is enabled only when the card-wide isEnabledClick and its own flag are both
        // true. For example, isEnabledClick true with depositEnabled false disables only deposit.
        // Only deposit forwards a layout callback.
        RowActionView(
            RowActionViewUiState(
                title = stringResource(uiState.depositTextId),
                iconResId = R.drawable.ic_deposit,
                isSkeleton = uiState.isSkeleton,
                isEnabled = uiState.isEnabledClick && uiState.depositEnabled,
                testTag = "AccountCardFull.Action.Deposit",
                onClick = uiState.onClickDeposit,
                onLayoutCoordinatesCardDeposit = uiState.onLayoutCoordinatesCardDeposit
            )
        )
        RowActionView(
            RowActionViewUiState(
                title = stringResource(uiState.transferTextId),
                iconResId = R.drawable.ic_transfer,
                isSkeleton = uiState.isSkeleton,
                isEnabled = uiState.isEnabledClick && uiState.transferEnabled,
                testTag = "AccountCardFull.Action.Transfer",
                onClick = uiState.onClickTransfer,
            )
        )
        RowActionView(
            RowActionViewUiState(
                title = stringResource(uiState.withdrawalTextId),
                iconResId = R.drawable.ic_withdraw,
                isSkeleton = uiState.isSkeleton,
                isEnabled = uiState.isEnabledClick && uiState.withdrawEnabled,
                testTag = "AccountCardFull.Action.Withdraw",
                onClick = uiState.onClickWithdraw,
            )
        )
    }
}


/**
 * Each preview is rendered under Russian and Persian locales, the latter right-to-left and so
 * showing the mirrored fade. Each is also rendered at 360 and 600 dp widths for narrow and wide
 * layouts.
 */
@Composable
@Preview(
    group = "AccountCardFull",
    name = "ru",
    locale = "ru",
)
@Preview(
    group = "AccountCardFull",
    name = "fa",
    locale = "fa",
)
@Preview(
    group = "AccountCardFull",
    name = "small ru",
    locale = "ru",
    widthDp = 360
)
@Preview(
    group = "AccountCardFull",
    name = "large ru",
    locale = "ru",
    widthDp = 600
)
/**
 * Trading-account preview with a semi-transparent green mask, no badge, and both layout callbacks
 * set to null.
 */
private fun testAccountCardFull() {
    AppTheme {
        AccountCardFull(
            AccountCardUiState.FullCard(
                iconMaskColor = Color.Green.copy(alpha = .8f),
                badge = null,
                isDemo = false,
                isWallet = false,
                accountType = "Hedged",
                platform = "MT5",
                server = "Demo Server ",
                accountNumberFormatted = "124 3456 7890",
                balanceFormatted = "1 234 567.89",
                marginFormatted = "3 777",
                isMarginPositive = true,
                isSkeleton = false,
                isEnabledClick = true,
                onClickSelectAccount = {},
                iconArrowResId = R.drawable.ic_arrow_down,
                iconResId = R.drawable.bg_card_8,
                onClickTransfer = {},
                onClickWithdraw = {},
                onClickDeposit = {},
                onLayoutCoordinatesCard = null,
                onLayoutCoordinatesCardDeposit = null,
                depositEnabled = true,
                transferEnabled = true,
                withdrawEnabled = true,
                walletTextId = R.string.default_text,
                depositTextId = R.string.default_text,
                transferTextId = R.string.default_text,
                withdrawalTextId = R.string.default_text,
            )
        )
    }
}

/**
 * Repeats the same four locale and width configurations for the next state.
 */
@Composable
@Preview(
    group = "AccountCardFull",
    name = "ru",
    locale = "ru",
)
@Preview(
    group = "AccountCardFull",
    name = "fa",
    locale = "fa",
)
@Preview(
    group = "AccountCardFull",
    name = "small ru",
    locale = "ru",
    widthDp = 360
)
@Preview(
    group = "AccountCardFull",
    name = "large ru",
    locale = "ru",
    widthDp = 600
)
/**
 * Leverage-badge preview built from string resources. The mask colour and the layout callbacks are
 * not passed, so FullCard's own defaults apply to them.
 */
private fun testAccountCardFullPositiveMargin() {
    AppTheme {
        AccountCardFull(
            AccountCardUiState.FullCard(
                accountType = stringResource(R.string.account_card_text_personal_area),
                badge = AccountCardUiState.FullCard.Badge.Leverage(
                    stringResource(R.string.account_card_placeholder_leverage)
                ),
                platform = stringResource(R.string.account_card_placeholder_platform),
                server = stringResource(R.string.account_card_placeholder_server),
                balanceFormatted = "1 234 567.89",
                marginFormatted = "186 50",
                isMarginPositive = true,
                accountNumberFormatted = "124 3456 7890",
                iconResId = R.drawable.bg_card_8,
                iconArrowResId = R.drawable.ic_arrow_down,
                isSkeleton = false,
                isWallet = false,
                isDemo = false,
                isEnabledClick = true,
                onClickSelectAccount = {},
                onClickWithdraw = {},
                walletTextId = R.string.default_text,
                withdrawEnabled = true,
                withdrawalTextId = R.string.default_text,
                onClickTransfer = {},
                transferEnabled = true,
                transferTextId = R.string.default_text,
                onClickDeposit = {},
                depositEnabled = true,
                depositTextId = R.string.default_text,
            )
        )
    }
}

@Composable
@Preview(
    group = "AccountCardFull",
    name = "ru",
    locale = "ru",
)
@Preview(
    group = "AccountCardFull",
    name = "fa",
    locale = "fa",
)
@Preview(
    group = "AccountCardFull",
    name = "small ru",
    locale = "ru",
    widthDp = 360
)
@Preview(
    group = "AccountCardFull",
    name = "large ru",
    locale = "ru",
    widthDp = 600
)
/**
 * Same state as the previous preview except that isMarginPositive is false, so the two previews
 * show MarginView with each value of the sign flag.
 */
private fun testAccountCardFullNegativeMargin() {
    AppTheme {
        AccountCardFull(
            AccountCardUiState.FullCard(
                accountType = stringResource(R.string.account_card_text_personal_area),
                badge = AccountCardUiState.FullCard.Badge.Leverage(
                    stringResource(R.string.account_card_placeholder_leverage)
                ),
                platform = stringResource(R.string.account_card_placeholder_platform),
                server = stringResource(R.string.account_card_placeholder_server),
                balanceFormatted = "1 234 567.89",
                marginFormatted = "186 50",
                isMarginPositive = false,
                accountNumberFormatted = "124 3456 7890",
                iconResId = R.drawable.bg_card_8,
                iconArrowResId = R.drawable.ic_arrow_down,
                isSkeleton = false,
                isWallet = false,
                isDemo = false,
                isEnabledClick = true,
                onClickSelectAccount = {},
                onClickWithdraw = {},
                walletTextId = R.string.default_text,
                withdrawEnabled = true,
                withdrawalTextId = R.string.default_text,
                onClickTransfer = {},
                transferEnabled = true,
                transferTextId = R.string.default_text,
                onClickDeposit = {},
                depositEnabled = true,
                depositTextId = R.string.default_text,
            )
        )
    }
}
