/*
 * Provides two search entry points for the home screen. searchClientsRow is a fixed row with a
 * hint text and an arrow. SearchClientsView is a card whose tap calls
 * uiState.onClickSearchClients. Both take colours and text styles from AppThemeParam and strings
 * from resources, and neither holds any state.
 */
package com.valvonix.partners.home.presentation.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.valvonix.partners.R
import com.valvonix.partners.home.presentation.HomeScreenUiState
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.card.Card
import com.valvonix.uikit.design_system.view.card.CardUiState

// Search row: hint text on the left, arrow icon on the right
internal val searchClientsRow: @Composable () -> Unit = {
    Row(
        modifier = Modifier
            .padding(start = 16.dp, top = 0.dp, end = 8.dp, bottom = 0.dp)
            .height(56.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The hint text keeps its natural width; the weighted spacer after it takes up the rest of
        // the row.
        Text(
            text = stringResource(id = R.string.search_your_clients),
            color = AppThemeParam.colors.textSecondary,
            style = AppThemeParam.typography.callout,
        )
        // The spacer's weight takes all leftover width, pushing the arrow to the right edge of the
        // 56 dp row.
        Spacer(
            modifier = Modifier
                .weight(1f)
                .size(8.dp)
        )
        // The arrow sits in a 32 dp box with 8 dp padding on every side, so it draws in the inner
        // 16 dp, tinted with iconsSecondary.
        Image(
            painter = painterResource(id = R.drawable.ic_ds_arrow_small_right),
            contentDescription = "",
            modifier = Modifier
                .size(32.dp)
                .padding(8.dp),
            colorFilter = ColorFilter.tint(AppThemeParam.colors.iconsSecondary)
        )
    }
}

/**
 * The only input used from uiState is onClickSearchClients. The card is laid out like
 * PartnerInfoView: full width with 16 dp side margins.
 */
@Composable
fun SearchClientsView(
    uiState: HomeScreenUiState
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        // A tap anywhere on the card reaches onClickSearchClients through the onClick of
        // CardUiState.
        Card(
            CardUiState(
                backgroundColor = AppThemeParam.colors.backgroundPrimaryElevated,
                onClick = uiState.onClickSearchClients,
                content = {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp).padding(end = 8.dp)
                    ) {
                        // Weight 1 gives this box all the width left after the icon, so the label
                        // sits at the start and the search icon at the end. The 8 dp start padding
                        // insets the label from the card edge.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f)
                                .padding(start = 8.dp)
                        ) {
                            // The label text is shown with no colour or style arguments, unlike
                            // the other texts in these files.
                            Text(
                                text = stringResource(R.string.search_clients)
                            )
                        }
                        // No modifier or tint is passed here, so Icon's own defaults set its size
                        // and colour.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_search),
                            contentDescription = ""
                        )
                    }
                }
            )
        )
    }
}
