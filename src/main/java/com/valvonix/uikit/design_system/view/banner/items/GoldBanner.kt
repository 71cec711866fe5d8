/*
 * Renders a gold-status banner as a Compose card that takes every shown value from a
 * BannerStateUI.Gold and reports taps through the onClick callback. The outer column stacks two
 * rows. The header row holds the status text, a badge, a day count and a level. The body row pairs
 * a column of labels with a column of two PeriodLineWithValues lines, one for equity and one for
 * turnover. The composable holds no state of its own, so each recomposition redraws straight from
 * the passed banner.
 */
package com.valvonix.uikit.design_system.view.banner.items

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.valvonix.uikit.R
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.badge.Badge
import com.valvonix.uikit.design_system.view.badge.state.BadgeColor
import com.valvonix.uikit.design_system.view.badge.state.BadgeUiState
import com.valvonix.uikit.design_system.view.banner.BannerStateUI
import com.valvonix.uikit.design_system.view.banner.view.PeriodLineWithValues
import com.valvonix.uikit.utils.testTagAndId

/**
 * The whole card is one tap target, and onClick receives no arguments, so a caller that needs
 * banner data such as urlAndroid must capture it in the lambda itself.
 */
@Composable
fun GoldBanner(
    banner: BannerStateUI.Gold,
    onClick: () -> Unit,
) {
    // Modifier order matters here. Padding comes first, so the border, clip, background and tap
    // area all sit 16dp in from the parent edges. Clip precedes paint, so the drawable is cut to
    // the same 16dp rounded corners the border draws. Clickable comes after clip, so its ripple
    // stays inside that shape.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .border(
                width = 1.dp,
                color = AppThemeParam.colors.accentBranded,
                shape = RoundedCornerShape(16.dp)
            )
            .clip(RoundedCornerShape(16.dp))
            .paint(
                painter = painterResource(R.drawable.banner_gold_status_background),
                contentScale = ContentScale.FillBounds
            )
            .testTagAndId("GoldBanner")
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the last Text uses fillMaxWidth, so it takes the width left after the status, badge
        // and days, and TextAlign.End pushes the level to the right edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 9.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Ellipsis shortens the status only when the row cannot fit it. Children after it are
            // measured with whatever width it leaves.
            Text(
                modifier = Modifier.padding(end = 4.dp),
                text = banner.headlines.status,
                color = AppThemeParam.colors.textPrimary,
                style = AppThemeParam.typography.caption1SemiBold,
                overflow = TextOverflow.Ellipsis,
            )
            // PaddingValues() gives the badge zero padding, so its spacing comes only from the 4dp
            // end padding on the status and the 8dp start padding on the days text.
            Badge(
                uiState = BadgeUiState(
                    text = banner.headlines.badge,
                    badgeColor = BadgeColor.BRAND,
                    paddingValues = PaddingValues(),
                )
            )
            Text(
                modifier = Modifier.padding(start = 8.dp),
                text = banner.days,
                color = AppThemeParam.colors.textSecondary,
                style = AppThemeParam.typography.caption2SemiBold,
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp),
                text = banner.level,
                color = AppThemeParam.colors.textSecondary,
                style = AppThemeParam.typography.caption2SemiBold,
                textAlign = TextAlign.End
            )
        }
        // Top and bottom padding of 9dp in the header and this row, plus the 8dp gap, frame the
        // content inside the rounded background.
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 8.dp, bottom = 9.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // This label column has no width modifier, so it is as wide as its longer label, and
            // the 18dp end padding separates it from the values.
            Column(
                modifier = Modifier.padding(end = 18.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier.padding(),
                    text = banner.headlines.equity,
                    color = AppThemeParam.colors.brandPrimary,
                    style = AppThemeParam.typography.caption1SemiBold,
                )
                Text(
                    modifier = Modifier.padding(top = 10.dp),
                    text = banner.headlines.turnover,
                    color = AppThemeParam.colors.brandPrimary,
                    style = AppThemeParam.typography.caption1SemiBold,
                )
            }
            // fillMaxWidth gives the value lines all the width left in the row after the labels.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Amounts arrive already formatted as strings, while current and total take
                // the raw numbers.
                PeriodLineWithValues(
                    firstValue = banner.equityFormated,
                    secondValue = banner.goldLevelEquityFormatted,
                    current = banner.equity,
                    total = banner.goldLevelEquity,
                    prefix = banner.currency
                )
                // Turnover has no preformatted text, so plain toString is used. A null
                // goldLevelTurnover passes a null secondValue, and prefix is always null on this
                // line.
                PeriodLineWithValues(
                    modifier = Modifier.padding(top = 4.dp),
                    firstValue = banner.turnover.toString(),
                    secondValue = banner.goldLevelTurnover?.toString(),
                    current = banner.turnover,
                    total = banner.goldLevelTurnover,
                    prefix = null
                )
            }
        }
    }
}

/**
 * Preview for the IDE only; it builds a fixed sample banner and wires a no-op click.
 */
@Composable
@Preview
fun GoldBannerPreview() {
    val headlines = BannerStateUI.Headlines(
        status = "Status",
        equity = "Equity",
        turnover = "Turnover",
        badge = "Badge"
    )

    // goldLevelEquity is null while goldLevelTurnover is 200, so the preview shows one line with a
    // null total and one with current 10 against total 200.
    val gold = BannerStateUI.Gold(
        headlines = headlines,
        title = "title",
        urlAndroid = "urlAndroid",
        days = "200 DAYS",
        level = "LEVEL 50",
        equity = 50,
        equityFormated = "121,321",
        goldLevelEquity = null,
        goldLevelEquityFormatted = "",
        turnover = 10,
        goldLevelTurnover = 200,
        currency = "$",
    )
    // The empty lambda makes taps in the preview do nothing.
    GoldBanner(banner = gold, onClick = {})
}
