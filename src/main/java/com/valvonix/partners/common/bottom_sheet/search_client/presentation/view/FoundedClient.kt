/*
 * Shows a found client's details as a themed card, or shows nothing at all. FoundedClientView
 * reads foundedClientUiState from SearchClientUiState and passes it to foundedClientContent inside
 * a Card. The content starts with a tinted icon and a status text. Below them come up to three
 * label/value rows (wallet, email, registration date), and each row appears only when its value is
 * non-null.
 */
package com.valvonix.partners.common.bottom_sheet.search_client.presentation.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.valvonix.partners.R
import com.valvonix.partners.common.bottom_sheet.search_client.domain.entity.FoundedClientUiState
import com.valvonix.partners.common.bottom_sheet.search_client.presentation.SearchClientUiState
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.card.Card
import com.valvonix.uikit.design_system.view.card.CardUiState

@Composable
fun FoundedClientView(uiState: SearchClientUiState) {
    // When foundedClientUiState is null, nothing is emitted, not even an empty card, so this view
    // can be placed without a null check.
    uiState.foundedClientUiState?.let { state ->
        Card(
            CardUiState(
                backgroundColor = AppThemeParam.colors.backgroundPrimaryElevated,
                content = { foundedClientContent(state) }
            )
        )
    }
}

@Composable
private fun foundedClientContent(state: FoundedClientUiState) {
    // The bottom padding is only 4dp because the trailing spacers add the rest. With a
    // registration date, its 12dp spacer plus 4dp padding gives 16dp, matching the top. Without
    // one, the last row's 4dp spacer plus 4dp padding gives 8dp.
    Column(
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(verticalAlignment = Alignment.Top) {
            // The tint filter recolors the drawable, so the icon's color comes from
            // state.iconColor() and not from the drawable's own colors.
            Image(
                painter = painterResource(id = state.iconRes),
                colorFilter = ColorFilter.tint(state.iconColor()),
                contentDescription = ""
            )
            Spacer(modifier = Modifier.size(8.dp))
            Text(
                text = state.textState,
                style = AppThemeParam.typography.footnoteSemiBold,
                color = AppThemeParam.colors.textPrimary
            )
        }
        // This fixed 12dp gap separates the header from the detail rows. It is emitted even when
        // all three detail values are null.
        Spacer(modifier = Modifier.size(12.dp))
        // Each detail row below follows one pattern: a 32dp-high row with a label in secondary
        // color on the left and the value in semibold primary text.
        state.walletId?.let {
            Row(
                modifier = Modifier.height(32.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = stringResource(id = R.string.wallet2),
                    style = AppThemeParam.typography.footnote,
                    color = AppThemeParam.colors.textSecondary,
                )
                // The weighted spacer takes all leftover width in the row, which pushes the value
                // to the right end, opposite its label.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = it,
                    style = AppThemeParam.typography.footnoteSemiBold,
                    color = AppThemeParam.colors.textPrimary,
                )
            }
            // This 4dp gap belongs to the wallet block, so it disappears together with the row
            // when walletId is null.
            Spacer(modifier = Modifier.size(4.dp))
        }

        state.email?.let {
            Row(
                modifier = Modifier.height(32.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = stringResource(id = R.string.email2),
                    style = AppThemeParam.typography.footnote,
                    color = AppThemeParam.colors.textSecondary,
                )
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = it,
                    style = AppThemeParam.typography.footnoteSemiBold,
                    color = AppThemeParam.colors.textPrimary,
                )
            }
            Spacer(modifier = Modifier.size(4.dp))
        }
        // The registration date is displayed exactly as the string it arrives as, with no date
        // formatting here.
        state.registrationDate?.let {
            Row(
                modifier = Modifier.height(32.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = stringResource(id = R.string.registration_date),
                    style = AppThemeParam.typography.footnote,
                    color = AppThemeParam.colors.textSecondary,
                )
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = it,
                    style = AppThemeParam.typography.footnoteSemiBold,
                    color = AppThemeParam.colors.textPrimary,
                )
            }
            Spacer(modifier = Modifier.size(12.dp))
        }
    }
}
