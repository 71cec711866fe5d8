/*
 * Draws a bottom sheet from a BottomSheetScreen.SimpleWithIcon state inside the design-system
 * BottomSheetContainer. The sheet shows an optional centred image, a centred headline title and a
 * full-width outlined button. Only the button's click leads back into the state, through
 * btnAction. Items are stacked top-down in one padded column, with fixed spacers between them.
 */
package com.valvonix.partners.common.bottom_sheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.valvonix.partners.coordinator.BottomSheetScreen
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.bottom_sheet.view.BottomSheetContainer
import com.valvonix.uikit.design_system.view.button.Button
import com.valvonix.uikit.design_system.view.button.ButtonSize
import com.valvonix.uikit.design_system.view.button.ButtonState
import com.valvonix.uikit.design_system.view.button.ButtonStateUI
import com.valvonix.uikit.design_system.view.button.ButtonStyle

/**
 * The title, button text and action come from the state, so the same composable serves any sheet
 * that fits the icon, title and button layout.
 */
@Composable
fun BottomSheetWithIcon(
    state: BottomSheetScreen.SimpleWithIcon
) {
    BottomSheetContainer {
        // The 24dp horizontal padding applies to every child, so the full-width button is 48dp
        // narrower than the sheet. navigationBarsPadding keeps the button clear of the system
        // navigation bar.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 0.dp)
                .navigationBarsPadding()
        ) {
            // This spacer is drawn whether or not there is an icon. With a null iconRes it stacks
            // with the next one, leaving 48dp above the title.
            Spacer(Modifier.height(24.dp))
            // A null iconRes skips the Image entirely and nothing takes its place. A null content
            // description marks the image as decorative for accessibility services.
            state.iconRes?.let {
                Image(
                    painter = painterResource(id = it),
                    contentDescription = null,
                    modifier = Modifier.align(CenterHorizontally),
                    contentScale = ContentScale.FillWidth
                )
            }
            Spacer(modifier = Modifier.height(24.dp))
            // The Column aligns to Start, so the title is centred by its own align modifier and by
            // TextAlign.Center. Multi-line titles stay centred as well.
            Text(
                modifier = Modifier.align(CenterHorizontally),
                text = state.title,
                color = AppThemeParam.colors.textHeadline,
                style = AppThemeParam.typography.title2SemiBold,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(32.dp))
            // The lambda calls btnAction when the user clicks, so the action runs only on a click
            // and never during composition.
            Button(
                ButtonStateUI(
                    text = state.btnTitle,
                    modifier = Modifier.fillMaxWidth(),
                    size = ButtonSize.XL,
                    style = ButtonStyle.OUTLINE,
                    state = ButtonState.DEFAULT,
                    onClick = { state.btnAction() }
                )
            )
        }
    }
}
