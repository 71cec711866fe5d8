/*
 * Renders the home screen's last-registrations block: a caption, then a card that lists each
 * registration as a row with an icon, wallet text and date, or shows centred placeholder text when
 * the list is empty. LastRegistrations reads both the list and a layout callback from
 * HomeScreenUiState. After layout, it reports the block's measured position and size through that
 * callback as a ViewData. Each row is drawn by the private LastRegistrationsItem from one
 * LastRegistrationsUiState, and dividers appear only between rows.
 */
package com.valvonix.partners.home.presentation.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.valvonix.partners.R
import com.valvonix.partners.common.util.dpToPx
import com.valvonix.partners.domain.onboarding.entity.ViewData
import com.valvonix.partners.home.presentation.HomeScreenUiState
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.card.Card
import com.valvonix.uikit.design_system.view.card.CardUiState

/**
 * Emits two siblings, a 22 dp spacer and the padded column, so how they stack depends on the
 * caller's layout; the spacer lies outside the reported bounds.
 */
@Composable
fun LastRegistrations(
    uiState: HomeScreenUiState
) {
    Spacer(modifier = Modifier.height(22.dp))
    // Padding comes before onGloballyPositioned, so the reported coordinates describe the area
    // inside the 16 dp horizontal padding. On a 360 dp wide parent, for example, the reported
    // width is 328 dp (given in pixels), and the x offsets start 16 dp in.
    Column(
        Modifier
            .padding(horizontal = 16.dp)
            .onGloballyPositioned { coordinates ->
                val rootPosition = coordinates.positionInRoot()
                // This callback runs again whenever the layout or the global position changes, so
                // the receiver can get repeated reports; the last field passed is 16.dpToPx(), the
                // same figure as the horizontal padding.
                val parentPosition = coordinates.positionInParent()
                // Reports the block's position and size in root and parent coordinates
                uiState.onLayoutCoordinatesRegistrations.invoke(
                    ViewData(
                        rootPosition.x,
                        rootPosition.y,
                        parentPosition.x,
                        parentPosition.y,
                        coordinates.size.width,
                        coordinates.size.height,
                        16.dpToPx()
                    )
                )
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(id = R.string.last_registrations),
            color = AppThemeParam.colors.textSecondary,
            style = AppThemeParam.typography.callout
        )
        Spacer(modifier = Modifier.size(10.dp))
        // The card draws the column built here as its content, and the 4 dp vertical padding keeps
        // the first and last rows off the card edges.
        Card(
            uiState = CardUiState(
                backgroundColor = AppThemeParam.colors.backgroundPrimaryElevated,
                content = {
                    Column(
                        modifier = Modifier
                            .padding(
                                start = 0.dp,
                                top = 4.dp,
                                end = 0.dp,
                                bottom = 4.dp
                            )
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // An empty list shows the placeholder text instead of rows, so the card
                        // always has something to display.
                        if (uiState.lastRegistrations.isNotEmpty()) {
                            uiState.lastRegistrations.forEachIndexed { i, item ->
                                LastRegistrationsItem(item)
                                // Dividers go only between rows: with three registrations, rows 0
                                // and 1 get a divider after them and row 2 does not, giving two
                                // dividers.
                                if (i != uiState.lastRegistrations.size - 1) {
                                    HorizontalDivider(
                                        thickness = 1.dp,
                                        color = AppThemeParam.colors.strokePrimary
                                    )
                                }
                            }
                        } else {
                            Text(
                                text = stringResource(id = R.string.you_have_not_registration),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 24.dp, vertical = 14.dp),
                                color = AppThemeParam.colors.textSecondary,
                                textAlign = TextAlign.Center,
                                style = AppThemeParam.typography.footnoteSemiBold
                            )
                        }
                    }
                }
            )
        )
    }
}

/**
 * Lays out one registration as a full-width row: a round icon badge, the wallet text, and the date
 * at the right end.
 */
@Composable
private fun LastRegistrationsItem(
    state: LastRegistrationsUiState
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 14.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 32 dp corner radius exceeds half the 36 dp size, so Compose clamps it to 18 dp and
        // the badge draws as a circle.
        Box(
            modifier = Modifier
                .size(36.dp)
                .background(
                    color = AppThemeParam.colors.transparentBranded,
                    shape = RoundedCornerShape(32.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            Image(
                modifier = Modifier.size(20.dp),
                painter = painterResource(id = R.drawable.ic_ds_user),
                contentDescription = ""
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
        // Weight 1 lets the wallet text take whatever width the date leaves, because Row measures
        // the unweighted date first; this keeps the date at the row's right edge at its full width
        // even when the wallet text is long.
        Text(
            modifier = Modifier.weight(1f),
            text = state.walletText,
            color = AppThemeParam.colors.textHeadline,
            style = AppThemeParam.typography.footnote
        )
        Text(
            text = state.dateText,
            modifier = Modifier,
            color = AppThemeParam.colors.textSecondary,
            style = AppThemeParam.typography.caption1
        )
    }
}
