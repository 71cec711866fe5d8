/*
 * Renders static explanatory text read from string resources. It shows a headline about the trade
 * volume needed for the next rate, then a subtitle, then three tier lines in silver, gold and
 * platinum order. Padding, inset handling and heading styles match the new-clients sheet, so the
 * two sheets look alike.
 */
package com.valvonix.partners.common.bottom_sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valvonix.partners.R
import com.valvonix.uikit.design_system.theme.AppThemeParam

@Composable
fun AgentTradeVolumeBottomSheet() {
    // Bottom spacing is 8dp plus the navigation bar inset, and there is no padding above the
    // headline.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 8.dp)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.trade_volume_till_the_next_rate),
            style = AppThemeParam.typography.title2SemiBold,
            color = AppThemeParam.colors.textHeadline
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = stringResource(R.string.trade_volume_till_the_next_rate_subtitle),
            style = AppThemeParam.typography.callout,
            color = AppThemeParam.colors.textSecondary
        )
        // This 12dp gap separates the intro from the tier list, while the 8dp gaps below keep the
        // three tier lines visually grouped.
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = stringResource(R.string.trade_volume_till_the_next_rate_silver),
            style = AppThemeParam.typography.callout,
            color = AppThemeParam.colors.textSecondary
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.trade_volume_till_the_next_rate_gold),
            style = AppThemeParam.typography.callout,
            color = AppThemeParam.colors.textSecondary
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Platinum is the last entry, and another tier would need its own string and a preceding
        // 8dp spacer to match.
        Text(
            text = stringResource(R.string.trade_volume_till_the_next_rate_platinum),
            style = AppThemeParam.typography.callout,
            color = AppThemeParam.colors.textSecondary
        )
    }
}
