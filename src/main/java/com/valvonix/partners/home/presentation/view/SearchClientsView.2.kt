package com.valvonix.partners.home.presentation.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valvonix.partners.R
import com.valvonix.partners.home.presentation.HomeScreenUiState
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.card.Card
import com.valvonix.uikit.design_system.view.card.CardUiState

@Composable
fun SearchClientsView(
    uiState: HomeScreenUiState
) {
    // The 16dp horizontal inset keeps the card off the screen edges.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        // The whole card is the tap target: a tap anywhere calls uiState.onClickSearchClients, and
        // the text and icon have no handlers of their own.
        Card(
            CardUiState(
                backgroundColor = AppThemeParam.colors.backgroundPrimaryElevated,
                onClick = uiState.onClickSearchClients,
                content = {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp).padding(end = 8.dp)
                    ) {
                        // weight(1f) gives this box all the width the icon leaves, so the icon
                        // always sits at the row's end; the 8dp start padding insets the label.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f)
                                .padding(start = 8.dp)
                        ) {
                            Text(
                                text = stringResource(R.string.search_clients)
                            )
                        }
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
