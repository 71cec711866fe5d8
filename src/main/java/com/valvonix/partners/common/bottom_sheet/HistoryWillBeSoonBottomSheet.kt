/*
 * Shows a fixed "history" notice sheet with a title, a subtitle and a filled close button. All
 * texts come from string resources, not from the state. The state supplies only the close
 * behaviour, onClickAction, which goes straight to the button. The column stacks these items
 * top-down with fixed spacers, so the layout does not change with any data.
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
fun HistoryWillBeSoonBottomSheet(
    state: BottomSheetScreen.HistoryWillBeSoon
) {
    // navigationBarsPadding comes before the horizontal padding, so the system inset is applied
    // first. The 16dp side padding is then added inside it.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(horizontal = 16.dp, vertical = 0.dp),

        ) {
        Text(
            text = stringResource(R.string.history),
            color = AppThemeParam.colors.textHeadline,
            style = AppThemeParam.typography.title2SemiBold
        )
        // There is 12dp between the title and subtitle, and 16dp between the subtitle and the
        // button.
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = stringResource(R.string.history_subtitle),
            color = AppThemeParam.colors.textSecondary,
            style = AppThemeParam.typography.callout,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // onClickAction is passed as it is, without a wrapping lambda. Its type must therefore
        // match ButtonStateUI's onClick parameter.
        Button(
            state = ButtonStateUI(
                text = stringResource(R.string.close),
                modifier = Modifier.fillMaxWidth(),
                size = ButtonSize.XL,
                style = ButtonStyle.FILL,
                state = ButtonState.DEFAULT,
                onClick = state.onClickAction
            )
        )
        // size sets both width and height to 8dp, but in this column only the height adds space
        // below the button.
        Spacer(modifier = Modifier.size(8.dp))
    }
}
