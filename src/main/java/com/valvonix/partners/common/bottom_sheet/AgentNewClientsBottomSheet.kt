/*
 * Shows a fixed, non-interactive block of two theme-styled texts, a headline about new clients and
 * an explanatory subtitle below it, stacked at the start edge of a full-width padded column.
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
fun AgentNewClientsBottomSheet() {
    // The 8dp bottom padding sits outside navigationBarsPadding, so the last text ends 8dp plus
    // the navigation bar inset above the screen edge, while zero top padding keeps the title flush
    // with whatever is placed above.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 8.dp)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.new_clients),
            style = AppThemeParam.typography.title2SemiBold,
            color = AppThemeParam.colors.textHeadline
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = stringResource(R.string.new_clients_subtitle),
            style = AppThemeParam.typography.callout,
            color = AppThemeParam.colors.textSecondary
        )
    }
}
