/*
 * Renders one account as a single horizontal row: formatted number, type, platform, server and
 * balance texts, then a small arrow button that calls the state's select-account callback.
 * Everything shown comes from an AccountCardUiState.Row, and one isSkeleton flag switches the
 * placeholder modifier on every text and the icon together. Three previews copy
 * testAccountRowUiStateReal with different field overrides and render each under four locale and
 * width setups.
 */
package com.valvonix.uikit.design_system.view.account_card

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valvonix.uikit.R
import com.valvonix.uikit.design_system.theme.AppTheme
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.modifier.placeholder
import com.valvonix.uikit.utils.testTagAndId

/**
 * Holds no state of its own apart from the remembered interaction source, so the row changes only
 * when a new uiState is passed in.
 */
@Composable
fun AccountRow(
    uiState: AccountCardUiState.Row
) {
    // Horizontal padding comes from the state so the caller can align the row with its
    // surroundings, while vertical padding is fixed at 4dp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = uiState.horizontalPadding,
                vertical = 4.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = uiState.accountNumberFormatted,
            modifier = Modifier
                .testTagAndId("AccountRow.Text.AccountNumber")
                .placeholder(uiState.isSkeleton),
            color = AppThemeParam.colors.textPrimary,
            style = AppThemeParam.typography.caption1,
        )
        // Gaps group the texts: 9dp after the number, 4dp between type, platform and server, and
        // 9dp again before the balance.
        Spacer(modifier = Modifier.width(9.dp))
        Text(
            text = uiState.accountType,
            modifier = Modifier
                .testTagAndId("AccountRow.Text.AccountType")
                .placeholder(uiState.isSkeleton),
            color = AppThemeParam.colors.textPrimary,
            style = AppThemeParam.typography.caption1,
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = uiState.platform,
            modifier = Modifier
                .testTagAndId("AccountRow.Text.Platform")
                .placeholder(uiState.isSkeleton),
            color = AppThemeParam.colors.textPrimary,
            style = AppThemeParam.typography.caption1,
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = uiState.server,
            modifier = Modifier
                .testTagAndId("AccountRow.Text.Server")
                .placeholder(uiState.isSkeleton),
            color = if (uiState.isDemo) {
                // A demo account's server text is translucent gray blended over accentLink, and
                // any other account's over accentBranded. compositeOver flattens each pair into
                // one opaque colour, so only the server label shows what kind of account it is.
                AppThemeParam.colors.transparentGray30.compositeOver(AppThemeParam.colors.accentLink)
            } else {
                AppThemeParam.colors.transparentGray30.compositeOver(AppThemeParam.colors.accentBranded)
            },
            style = AppThemeParam.typography.caption1,
        )
        Spacer(modifier = Modifier.width(9.dp))
        Text(
            text = uiState.balanceFormatted,
            modifier = Modifier
                .testTagAndId("AccountRow.Text.Balance")
                .placeholder(uiState.isSkeleton),
            color = AppThemeParam.colors.textPrimary,
            style = AppThemeParam.typography.caption1,
        )
        // This weighted spacer takes whatever width the texts leave, which pushes the button to
        // the end edge of the row.
        Spacer(modifier = Modifier.weight(1f))
        // Remembering the source keeps the same instance across recompositions, so the button's
        // press state is not reset each time the row redraws.
        val interactionSource = remember { MutableInteractionSource() }
        // Because size comes before padding in the modifier chain, the 4dp end padding is taken
        // from inside the 24dp box. When isEnabledClick is false, clicks are disabled and the icon
        // tint below drops to half alpha to match.
        IconButton(
            onClick = uiState.onClickSelectAccount,
            modifier = Modifier
                .testTagAndId("AccountRow.IconButton.SelectAccount")
                .size(24.dp)
                .padding(end = 4.dp),
            enabled = uiState.isEnabledClick,
            interactionSource = interactionSource
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_ds_arrow_small_down),
                contentDescription = "Select account",
                modifier = Modifier
                    .placeholder(uiState.isSkeleton)
                    .size(16.dp),
                tint = if (uiState.isEnabledClick)
                    AppThemeParam.colors.controlsSecondaryActive
                else
                    AppThemeParam.colors.controlsSecondaryActive.copy(alpha = 0.5f)
            )
        }
    }
}

/**
 * Each preview runs in Russian, in Farsi (which lays the row out right to left, so Start becomes
 * the right edge), and at 360dp and 600dp widths.
 */
@Preview("ru", group = "AccountRow", locale = "ru")
@Preview("fa", group = "AccountRow", locale = "fa")
@Preview("small ru", group = "AccountRow", widthDp = 360, locale = "ru")
@Preview("large ru", group = "AccountRow", widthDp = 600, locale = "ru")
@Composable
private fun testAccountRow() {
    AppTheme {
        // Longer number and type strings show how the row copes with wide leading texts.
        AccountRow(
            uiState = testAccountRowUiStateReal.copy(
                accountNumberFormatted = "12 456ULD-457",
                accountType = "ECN sWnap"
            )
        )
    }
}

@Preview("ru", group = "AccountRow", locale = "ru")
@Preview("fa", group = "AccountRow", locale = "fa")
@Preview("small ru", group = "AccountRow", widthDp = 360, locale = "ru")
@Preview("large ru", group = "AccountRow", widthDp = 600, locale = "ru")
@Composable
private fun testAccountRow2() {
    AppTheme {
        // Overrides the platform and server values shown in the row's middle texts.
        AccountRow(
            uiState = testAccountRowUiStateReal.copy(
                platform = "MT5",
                server = "Demo Uwact"
            )
        )
    }
}

@Preview("ru", group = "AccountRow", locale = "ru")
@Preview("fa", group = "AccountRow", locale = "fa")
@Preview("small ru", group = "AccountRow", widthDp = 360, locale = "ru")
@Preview("large ru", group = "AccountRow", widthDp = 600, locale = "ru")
@Composable
private fun testAccountRow3() {
    AppTheme {
        // Overrides the balance, the last text before the weighted spacer.
        AccountRow(
            uiState = testAccountRowUiStateReal.copy(
                balanceFormatted = "79 481,99 USD"
            )
        )
    }
}
