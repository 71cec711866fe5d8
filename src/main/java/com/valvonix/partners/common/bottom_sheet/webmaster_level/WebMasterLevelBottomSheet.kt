/*
 * Shows a table of webmaster levels: a caption, a header row naming the client net deposit and
 * remuneration columns, then one outlined row per entry of the state's list. The data comes from
 * WebMasterLevelBottomSheetVM, which is created inside the composable and read through its
 * StateFlow, so callers pass nothing in. The whole column scrolls, so long lists stay reachable.
 */
package com.valvonix.partners.common.bottom_sheet.webmaster_level

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.valvonix.partners.R
import com.valvonix.uikit.design_system.theme.AppThemeParam

@Composable
fun WebMasterLevelBottomSheet() {
    // remember keeps one VM across recompositions, so the interactors and the initial state are
    // built only when this composable first enters the composition; leaving the composition
    // discards the VM, and showing the sheet again builds a fresh one.
    val vm = remember{ WebMasterLevelBottomSheetVM() }
    // collectAsState starts from the flow's current value, so the first frame already has the text
    // and the list, and any later emission would recompose the sheet.
    val state by vm.uiState.collectAsState()

    // verticalScroll comes first, so the 16dp padding and the navigation bar inset are part of the
    // scrolled content, and the last row can be scrolled clear of the system bar.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .padding(16.dp)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // state.text is the caption built by the VM from a resource string and the partner status.
        Text(
            modifier = Modifier,
            text = state.text,
            color = AppThemeParam.colors.textHeadline,
            style = AppThemeParam.typography.title2SemiBold
        )
        // The header row below uses filled backgrounds, while the level rows use 1dp outlines. In
        // both, the vertical padding sits inside the background or border, and the weight(1f) pair
        // gives each cell half the width left after the 8dp spacer.
        Spacer(modifier = Modifier.size(12.dp))
        // Header row
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Column 1
            Text(
                modifier = Modifier
                    .background(
                        color = AppThemeParam.colors.backgroundPrimary,
                        shape = RoundedCornerShape(12.dp)
                    )
                    .weight(1f)
                    .padding(horizontal = 0.dp, vertical = 16.dp),
                text = stringResource(id = R.string.client_net_deposit),
                color = AppThemeParam.colors.textSecondary,
                style = AppThemeParam.typography.callout,
                textAlign = TextAlign.Center,
            )
            // Divider
            Spacer(modifier = Modifier.size(8.dp))
            // Column 2
            Text(
                modifier = Modifier
                    .background(
                        color = AppThemeParam.colors.backgroundPrimary,
                        shape = RoundedCornerShape(12.dp)
                    )
                    .weight(1f)
                    .padding(horizontal = 0.dp, vertical = 16.dp),
                text = stringResource(id = R.string.remuneration),
                color = AppThemeParam.colors.textSecondary,
                style = AppThemeParam.typography.callout,
                textAlign = TextAlign.Center,
            )
        }
        // One row per level
        state.list.forEach { (key, value) ->
            Spacer(modifier = Modifier.size(8.dp))
            // Each entry destructures into key, shown under the client net deposit header, and
            // value, shown under the remuneration header. The 8dp spacer emitted before each row
            // matches the gap between cells. With an empty list, only the caption and the header
            // row appear.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Column 1
                Text(
                    modifier = Modifier
                        .border(
                            width = 1.dp,
                            color = AppThemeParam.colors.strokePrimary,
                            shape = RoundedCornerShape(12.dp)
                        )
                        .weight(1f)
                        .padding(horizontal = 0.dp, vertical = 8.dp),
                    text = key,
                    color = AppThemeParam.colors.textSecondary,
                    style = AppThemeParam.typography.callout,
                    textAlign = TextAlign.Center
                )
                // Divider
                Spacer(modifier = Modifier.size(8.dp))
                // Column 2
                Text(
                    modifier = Modifier
                        .border(
                            width = 1.dp,
                            color = AppThemeParam.colors.strokePrimary,
                            shape = RoundedCornerShape(12.dp)
                        )
                        .weight(1f)
                        .padding(horizontal = 0.dp, vertical = 8.dp),
                    text = value,
                    color = AppThemeParam.colors.textSecondary,
                    style = AppThemeParam.typography.callout,
                    textAlign = TextAlign.Center
                )
            }
        }

    }
}
