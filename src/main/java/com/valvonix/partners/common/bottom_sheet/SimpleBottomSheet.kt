/*
 * Renders the body of a simple bottom sheet from a BottomSheetScreen.SimpleBottomSheet state: a
 * headline title, an optional body subtitle and up to two full-width XL buttons. Each optional
 * part appears only when its nullable field is non-null. Each button click goes to the matching
 * onClickBtn callback in the state. When both labels are set, the second button is drawn above the
 * first and is always transparent, while the first button's look follows the domain buttonStyle.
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valvonix.partners.coordinator.BottomSheetScreen
import com.valvonix.partners.domain.model.ButtonStyle as DomainButtonStyle
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.button.Button
import com.valvonix.uikit.design_system.view.button.ButtonSize
import com.valvonix.uikit.design_system.view.button.ButtonState
import com.valvonix.uikit.design_system.view.button.ButtonStateUI
import com.valvonix.uikit.design_system.view.button.ButtonStyle

@Composable
fun SimpleBottomSheet(state: BottomSheetScreen.SimpleBottomSheet) = with(state) {
    // The column fills the sheet width with 16dp side margins, and navigation bar padding keeps
    // the lowest button clear of the system navigation bar.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = AppThemeParam.colors.textHeadline,
            style = AppThemeParam.typography.title2SemiBold,
        )
        subtitle?.let {
            Spacer(Modifier.size(24.dp))
            Text(
                text = subtitle,
                color = AppThemeParam.colors.textHeadline,
                style = AppThemeParam.typography.body,
            )
        }
        // Whenever the first label is set, this adds 24dp right after the title or subtitle,
        // before the second button's own 24dp spacer, so with both labels set the gap above the
        // second button is 48dp.
        buttonLabel1?.let {
            Spacer(Modifier.size(24.dp))
        }
        // Composed before the first button, so it sits on top of the stack, with a fixed
        // transparent style that ignores buttonStyle.
        buttonLabel2?.let { text ->
            Spacer(Modifier.height(24.dp))
            Button(
                state = ButtonStateUI(
                    text = text,
                    modifier = Modifier.fillMaxWidth(),
                    size = ButtonSize.XL,
                    style = ButtonStyle.TRANSPARENT,
                    state = ButtonState.DEFAULT,
                    onClick = onClickBtn2
                )
            )
        }
        buttonLabel1?.let { text ->
            Spacer(Modifier.size(16.dp))
            // Maps the domain button style to the design system style
            val style = remember(buttonStyle) {
                when (buttonStyle) {
                    DomainButtonStyle.FILL -> ButtonStyle.FILL
                    DomainButtonStyle.TRANSPARENT -> ButtonStyle.TRANSPARENT
                    DomainButtonStyle.GHOST -> ButtonStyle.GHOST
                    DomainButtonStyle.OUTLINE -> ButtonStyle.OUTLINE
                }
            }
            Button(
                state = ButtonStateUI(
                    text = text,
                    modifier = Modifier.fillMaxWidth(),
                    size = ButtonSize.XL,
                    style = style,
                    state = ButtonState.DEFAULT,
                    onClick = onClickBtn1
                )
            )
        }
        // This 8dp bottom gap is added even when neither button is shown.
        Spacer(Modifier.size(8.dp))
    }
}
