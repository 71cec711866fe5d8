/*
 * Renders a compact account summary card inside the shared Card component, on the theme's elevated
 * primary background. AccountCardSmall only wraps AccountCardSmallInner, which reads all of its
 * text, icons, flags and callbacks from one AccountCardUiState.SmallCard. The card has a header
 * row (icon, account type, platform, server and account number, plus an optional arrow button) and
 * a balance row with an optional margin badge. The isSkeleton flag reaches every placeholder
 * modifier and both child UI states, so the whole card switches to its loading look together.
 * Three previews render sample states in two locales and two fixed widths.
 */
package com.valvonix.uikit.design_system.view.account_card

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.valvonix.uikit.design_system.theme.AppTheme
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.account_card.view.ArrowDownView
import com.valvonix.uikit.design_system.view.account_card.view.ArrowDownViewUiState
import com.valvonix.uikit.design_system.view.account_card.view.MarginView
import com.valvonix.uikit.design_system.view.account_card.view.MarginViewUiState
import com.valvonix.uikit.design_system.view.card.Card
import com.valvonix.uikit.design_system.view.card.CardUiState
import com.valvonix.uikit.design_system.modifier.placeholder
import com.valvonix.uikit.utils.testTagAndId

@Composable
fun AccountCardSmall(
    uiState: AccountCardUiState.SmallCard,
) {
    // CardUiState gets the background colour and, as its trailing lambda, the inner layout; how
    // that content is framed is decided inside Card.
    Card(
        uiState = CardUiState(
            backgroundColor = AppThemeParam.colors.backgroundPrimaryElevated,
        ) {
            AccountCardSmallInner(data = uiState)
        }
    )
}

@Composable
private fun AccountCardSmallInner(
    data: AccountCardUiState.SmallCard,
) {
    // Outer column: 12dp side padding and 11dp top and bottom padding around both rows.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 11.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Surface clips its content to its shape, so the account icon gets 4dp rounded
            // corners.
            Surface(shape = RoundedCornerShape(4.dp)) {
                Image(
                    painter = painterResource(data.iconResId),
                    contentDescription = "",
                    modifier = Modifier.placeholder(data.isSkeleton)
                )
            }
            Spacer(Modifier.width(8.dp))
            // weight(1f) gives this text column all the width left after the icon, the spacers and
            // the arrow, so the arrow button is pushed to the end of the row.
            Column(
                modifier = Modifier.weight(1f).padding(vertical = 2.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Account type, platform and server share one line with 4dp gaps and no weights,
                // so each keeps its natural width.
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text = data.accountType,
                        modifier = Modifier
                            .testTagAndId("AccountCardSmall.Text.AccountType")
                            .placeholder(data.isSkeleton),
                        color = AppThemeParam.colors.textPrimary,
                        style = AppThemeParam.typography.caption1
                    )
                    Spacer(Modifier.width(4.dp))
                    Text(
                        text = data.platform,
                        modifier = Modifier
                            .testTagAndId("AccountCardSmall.Text.Platform")
                            .placeholder(data.isSkeleton),
                        color = AppThemeParam.colors.textPrimary,
                        style = AppThemeParam.typography.caption1
                    )
                    Spacer(Modifier.width(4.dp))
                    Text(
                        text = data.server,
                        modifier = Modifier
                            .testTagAndId("AccountCardSmall.Text.Server")
                            .placeholder(data.isSkeleton),
                        // Demo servers are tinted with the link accent, real ones with the brand accent
                        color = if (data.isDemo) {
                            // compositeOver lays the translucent gray over the accent, which
                            // yields an opaque, muted version of that accent for the server label.
                            AppThemeParam.colors.transparentGray30
                                .compositeOver(AppThemeParam.colors.accentLink)
                        } else {
                            AppThemeParam.colors.transparentGray30
                                .compositeOver(AppThemeParam.colors.accentBranded)
                        },
                        style = AppThemeParam.typography.caption1
                    )
                }
                // The account number sits on its own line, 4dp below the labels.
                Spacer(Modifier.height(4.dp))
                Text(
                    text = data.accountNumberFormatted,
                    modifier = Modifier
                        .testTagAndId("AccountCardSmall.Text.AccountNumber")
                        .placeholder(data.isSkeleton),
                    color = AppThemeParam.colors.textPrimary,
                    style = AppThemeParam.typography.caption1
                )
            }
            // This spacer is drawn even when no arrow follows, so the text column always ends 4dp
            // before the row edge.
            Spacer(Modifier.width(4.dp))
            // A null arrow resource hides the button entirely. When one is set, the button follows
            // the card's skeleton state, is enabled by isEnabledClick and calls
            // onClickSelectAccount.
            data.iconArrowResId?.let {
                ArrowDownView(
                    uiState = ArrowDownViewUiState(
                        isSkeleton = data.isSkeleton,
                        isEnabled = data.isEnabledClick,
                        resId = data.iconArrowResId,
                        onClick = data.onClickSelectAccount,
                        testTag = "AccountCardSmall.IconButton.GoToAccountCardScreen"
                    )
                )
            }
        }
        // 8dp vertical gap between the header block and the balance row.
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The balance uses textHeadline and the body style, unlike the caption1 labels in the
            // header.
            Text(
                text = data.balanceFormatted,
                modifier = Modifier
                    .testTagAndId("AccountCardSmall.Text.Balance")
                    .placeholder(data.isSkeleton),
                color = AppThemeParam.colors.textHeadline,
                style = AppThemeParam.typography.body
            )
            // Both null and empty strings hide the badge. For null, null == true is false; for "",
            // isNotEmpty() is false, so takeIf returns null. In either case the 8dp spacer is
            // skipped too, so no gap is left after the balance.
            data.marginFormatted.takeIf { it?.isNotEmpty() == true }?.let {
                Spacer(Modifier.width(8.dp))
                // MarginView gets the formatted margin, the skeleton flag and isMarginPositive,
                // and decides itself how the sign is drawn.
                MarginView(
                    uiState = MarginViewUiState(
                        marginFormatted = data.marginFormatted,
                        isSkeleton = data.isSkeleton,
                        isMarginPositive = data.isMarginPositive,
                        "AccountCardSmall.Text.Margin"
                    )
                )
            }
        }
    }
}

/**
 * Each preview function carries the same four previews: ru and fa at the default width, and ru at
 * 360dp and 600dp. Farsi is a right-to-left language, so the fa preview shows the mirrored layout.
 */
@Composable
@Preview(group = "AccountCardSmall", name = "ru", locale = "ru")
@Preview(group = "AccountCardSmall", name = "fa", locale = "fa")
@Preview(group = "AccountCardSmall", name = "small ru", locale = "ru", widthDp = 360)
@Preview(group = "AccountCardSmall", name = "large ru", locale = "ru", widthDp = 600)
private fun testAccountCard() {
    AppTheme {
        // Renders the plain sample state for a real account.
        AccountCardSmall(
            uiState = testAccountSmallCardUiStateReal
        )
    }
}

@Composable
@Preview(group = "AccountCardSmall", name = "ru", locale = "ru")
@Preview(group = "AccountCardSmall", name = "fa", locale = "fa")
@Preview(group = "AccountCardSmall", name = "small ru", locale = "ru", widthDp = 360)
@Preview(group = "AccountCardSmall", name = "large ru", locale = "ru", widthDp = 600)
private fun testAccountCardNegativeMargin() {
    AppTheme {
        // Same preview set, fed with the negative-margin sample state.
        AccountCardSmall(
            uiState = testAccountSmallCardUiStateRealNegativeMargin,
        )
    }
}

@Composable
@Preview(group = "AccountCardSmall", name = "ru", locale = "ru")
@Preview(group = "AccountCardSmall", name = "fa", locale = "fa")
@Preview(group = "AccountCardSmall", name = "small ru", locale = "ru", widthDp = 360)
@Preview(group = "AccountCardSmall", name = "large ru", locale = "ru", widthDp = 600)
private fun testAccountCardPositiveMargin() {
    AppTheme {
        // Same preview set, fed with the positive-margin sample state.
        AccountCardSmall(
            uiState = testAccountSmallCardUiStateRealPositiveMargin,
        )
    }
}
