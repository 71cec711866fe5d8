/*
 * Draws a 48 dp outlined sign-in button that shows the ic_google drawable and, optionally, a
 * title. Every input comes from ButtonSSOStateUI: the caller's modifier, the title text and the
 * click handler. The button fixes its own shape, border, padding and colors, and takes its colors
 * from AppThemeParam.
 */
package com.valvonix.uikit.design_system.view.button.sso

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.valvonix.uikit.R
import com.valvonix.uikit.design_system.theme.AppThemeParam

@Composable
fun ButtonSSO(uiState: ButtonSSOStateUI) {
    OutlinedButton(
        onClick = uiState.onClick,
        modifier = uiState.modifier.height(48.dp),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = AppThemeParam.colors.backgroundPrimaryElevated
        ),
        border = BorderStroke(0.5.dp, AppThemeParam.colors.strokePrimary),
        contentPadding = PaddingValues(0.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_google),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color.Unspecified
            )
            // With an empty title no Text is emitted, so the Row holds only the icon and spacedBy
            // adds no gap.
            if (uiState.title.isNotEmpty()) {
                Text(
                    text = uiState.title,
                    style = TextStyle(
                        color = AppThemeParam.colors.textPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = FontFamily.Default,
                        lineHeight = 20.sp
                    )
                )
            }
        }
    }
}
