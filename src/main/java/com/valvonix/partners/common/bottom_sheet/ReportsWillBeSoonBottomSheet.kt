/*
 * Shows a static bottom sheet with a heading, a secondary explanatory line and one full-width
 * close button, stacked top to bottom with fixed gaps. Nothing here dismisses the sheet itself.
 * The button only calls onClickAction from the screen state, so closing depends on that callback.
 */
package com.valvonix.partners.common.bottom_sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valvonix.partners.R
import com.valvonix.partners.coordinator.BottomSheetScreen
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.button.Button
import com.valvonix.uikit.design_system.view.button.ButtonSize
import com.valvonix.uikit.design_system.view.button.ButtonState
import com.valvonix.uikit.design_system.view.button.ButtonStateUI
import com.valvonix.uikit.design_system.view.button.ButtonStyle

@Composable
fun ReportsWillBeSoonBottomSheet(state: BottomSheetScreen.ReportsWillBeSoon) {
    // Modifier order matters here. The width fills first, then the navigation bar inset is added,
    // and the 16dp side padding applies inside that inset, so every child shares the same side
    // margins.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(horizontal = 16.dp)
    ) {
        Text(
            text = stringResource(R.string.reports),
            style = AppThemeParam.typography.title2SemiBold,
            color = AppThemeParam.colors.textHeadline
        )

        // There is a 12dp gap between the heading and the subtitle, and a 16dp gap before the
        // button below.
        Spacer(modifier = Modifier.height(12.dp))

        Text(
            text = stringResource(id = R.string.reports_subtitle),
            style = AppThemeParam.typography.callout,
            color = AppThemeParam.colors.textSecondary
        )

        Spacer(modifier = Modifier.height(16.dp))

        // This is an extra-large filled button stretched to the full column width, which is the
        // available width less 32dp of side padding.
        Button(
            ButtonStateUI(
                text = stringResource(id = R.string.close),
                modifier = Modifier.fillMaxWidth(),
                size = ButtonSize.XL,
                style = ButtonStyle.FILL,
                state = ButtonState.DEFAULT,
                onClick = state.onClickAction
            )
        )

        // Inside a Column, size adds an 8dp bottom gap below the button, above the navigation bar
        // inset.
        Spacer(modifier = Modifier.size(8.dp))

    }
}
