/*
 * Draws a tappable rounded card that sets three headline labels on the left against a brand badge
 * and two value lines on the right, one for equity and one for turnover. Each line pairs a current
 * number with a gold-level target. All displayed text and numbers come from the
 * BannerStateUI.PreGold passed in, and taps are forwarded to onClick. The previews build sample
 * PreGold states, including ones where one of the two targets is null, so that
 * PeriodLineWithValues can be seen with a missing total.
 */
package com.valvonix.uikit.design_system.view.banner.items

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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

@Composable
fun PreGoldBanner(banner: BannerStateUI.PreGold, onClick: () -> Unit) {
    // Modifier order shapes the card. Padding comes first, so the border, background, image and
    // touch area all sit 16dp in from each side. Clip follows background and comes before paint,
    // so the background image is cut to the 16dp rounded corners. Clickable comes last, so taps
    // are caught only inside the padded card. fillMaxSize makes the card take whatever size the
    // parent allows.
    val modifierPreGold: Modifier = Modifier
        .fillMaxSize()
        .padding(
            horizontal = 16.dp
        )
        .border(
            1.dp, AppThemeParam.colors.accentBranded,
            RoundedCornerShape(16.dp)
        )
        .background(
            AppThemeParam.colors.backgroundPrimaryElevated, RoundedCornerShape(16.dp)
        )
        .clip(RoundedCornerShape(16.dp))
        .paint(
            painterResource(id = R.drawable.banner_pre_gold_status_background),
            contentScale = ContentScale.FillBounds
        )
        .testTagAndId("PreGoldBanner")
        .clickable {
            onClick()
        }

    // The Box fills the card and centres the single Row inside it, both vertically and
    // horizontally.
    Box(
        modifier = modifierPreGold,
        contentAlignment = Alignment.Center
    ) {
        // The Row places the label column first. The value column then takes the remaining width
        // through fillMaxWidth, and 18dp of end padding on the label column separates the two.
        Row(
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 9.dp
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            //header
            Column(
                modifier = Modifier.padding(end = 18.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Only the status label is set to ellipsize when it overflows. The equity and
                // turnover labels use the default overflow handling.
                Text(
                    modifier = Modifier.padding(top = 2.dp),
                    text = banner.headlines.status,
                    style = AppThemeParam.typography.caption1SemiBold,
                    color = AppThemeParam.colors.textPrimary,
                    overflow = TextOverflow.Ellipsis
                )
                Text(
                    modifier = Modifier.padding(top = 8.dp),
                    text = banner.headlines.equity,
                    style = AppThemeParam.typography.caption1SemiBold,
                    color = AppThemeParam.colors.textSecondary,
                )
                Text(
                    modifier = Modifier.padding(top = 10.dp),
                    text = banner.headlines.turnover,
                    style = AppThemeParam.typography.caption1SemiBold,
                    color = AppThemeParam.colors.textSecondary,
                )
            }

            //period
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The badge text comes from headlines.badge, and its color is always
                // BadgeColor.BRAND.
                Badge(BadgeUiState(banner.headlines.badge, BadgeColor.BRAND))
                // The text shown comes from the preformatted strings, while the raw equity and
                // goldLevelEquity are passed as current and total. The currency is passed as the
                // prefix. goldLevelEquity can be null, as in the second preview.
                PeriodLineWithValues(
                    modifier = Modifier.padding(top = 8.dp),
                    firstValue = banner.equityFormated,
                    secondValue = banner.goldLevelEquityFormatted,
                    current = banner.equity,
                    total = banner.goldLevelEquity,
                    prefix = banner.currency,
                )
                // Turnover has no preformatted field, so both values are turned into text with
                // toString, which adds no grouping separators. For example, 10 of 50 shows as "10"
                // and "50". The safe call passes a null secondValue when goldLevelTurnover is
                // absent, and no prefix is used.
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
 * This preview sets both targets: equity 50000 of 900000 and turnover 10 of 50. The visible equity
 * text is taken from equityFormated, not from equity, so the two need not match.
 */
@Preview
@Composable
fun PreGoldBannerPreview() {
    // The 100dp height bounds the banner, since its fillMaxSize would otherwise take the full
    // preview area.
    Box(
        modifier = Modifier
            .height(100.dp),
        contentAlignment = Alignment.TopStart
    ) {
        val preGold = BannerStateUI.PreGold(
            headlines = BannerStateUI.Headlines(
                status = "status",
                equity = "equity",
                turnover = "turnover",
                badge = "badge"
            ),
            title = "title",
            urlAndroid = "urlAndroid",
            equity = 50000,
            equityFormated = "123,213",
            goldLevelEquity = 900000,
            goldLevelEquityFormatted = "",
            turnover = 10,
            goldLevelTurnover = 50,
            currency = "$"
        )
        PreGoldBanner(
            banner = preGold,
            onClick = {}
        )
    }
}

/**
 * This preview sets goldLevelEquity to null while keeping the turnover target of 50. It shows the
 * equity line with a null total.
 */
@Preview
@Composable
fun PreGoldBannerPreview2() {
    Box(
        modifier = Modifier
            .height(100.dp),
        contentAlignment = Alignment.TopStart
    ) {
        val preGold = BannerStateUI.PreGold(
            headlines = BannerStateUI.Headlines(
                status = "status",
                equity = "equity",
                turnover = "turnover",
                badge = "badge"
            ),
            title = "title",
            urlAndroid = "urlAndroid",
            equity = 50000,
            equityFormated = "123,21321",
            goldLevelEquity = null,
            goldLevelEquityFormatted = "",
            turnover = 10,
            goldLevelTurnover = 50,
            currency = "$"
        )
        PreGoldBanner(
            banner = preGold,
            onClick = {}
        )
    }
}

/**
 * This preview sets goldLevelTurnover to null, so the turnover line gets a null secondValue and a
 * null total. The equity target stays at 100000.
 */
@Preview
@Composable
fun PreGoldBannerPreview3() {
    Box(
        modifier = Modifier
            .height(100.dp),
        contentAlignment = Alignment.TopStart
    ) {
        val preGold = BannerStateUI.PreGold(
            headlines = BannerStateUI.Headlines(
                status = "status",
                equity = "equity",
                turnover = "turnover",
                badge = "badge"
            ),
            title = "title",
            urlAndroid = "urlAndroid",
            equity = 50000,
            equityFormated = "132,12312",
            goldLevelEquity = 100000,
            goldLevelEquityFormatted = "",
            turnover = 50,
            goldLevelTurnover = null,
            currency = "$"
        )
        PreGoldBanner(
            banner = preGold,
            onClick = {}
        )
    }
}
