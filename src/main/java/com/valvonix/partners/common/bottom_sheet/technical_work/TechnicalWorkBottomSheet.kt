/*
 * Shows a fixed notice made of a title, two body paragraphs and a full-width close button, with
 * all text taken from string resources. The composable keeps no state of its own. Its only input
 * is the screen object, whose onClose callback the button calls, so whatever dismisses the sheet
 * is handled by the caller.
 */
package com.valvonix.partners.common.bottom_sheet.technical_work

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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

/**
 * Only onClose is read from state; the texts and layout do not depend on it.
 */
@Composable
fun TechnicalWorkBottomSheet(state: BottomSheetScreen.TechnicalWork) {
    // The 16dp horizontal padding insets every child, so the close button's fillMaxWidth spans the
    // sheet width minus 32dp, not the full sheet.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.technical_work_bottom_sheet_title),
            color = AppThemeParam.colors.textHeadline,
            style = AppThemeParam.typography.title2SemiBold
        )

        // The 24dp gaps before the body and before the button are three times the 8dp gap between
        // the paragraphs, so the two paragraphs read as one block.
        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = stringResource(id = R.string.technical_work_bottom_sheet_body1),
            color = AppThemeParam.colors.textHeadline,
            style = AppThemeParam.typography.body
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = stringResource(id = R.string.technical_work_bottom_sheet_body2),
            color = AppThemeParam.colors.textHeadline,
            style = AppThemeParam.typography.body
        )

        Spacer(modifier = Modifier.height(24.dp))

        // onClick is the caller's lambda passed as is, so a tap runs no logic here;
        // ButtonState.DEFAULT is fixed, so this code never shows the button in another state.
        Button(
            ButtonStateUI(
                text = stringResource(id = R.string.close),
                modifier = Modifier.fillMaxWidth(),
                size = ButtonSize.XL,
                style = ButtonStyle.FILL,
                state = ButtonState.DEFAULT,
                onClick = state.onClose,
            )
        )
    }
}
