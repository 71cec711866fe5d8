/*
 * Draws a full-screen error state: a tinted cross badge, a centred title, an optional subtitle and
 * an optional full-width action button. Two weighted spacers split the leftover height equally.
 * This keeps the badge and text in the vertical middle, while the button, when present, is pushed
 * to the bottom.
 */
package com.valvonix.partners.common.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.valvonix.partners.R
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.button.Button
import com.valvonix.uikit.design_system.view.button.ButtonSize
import com.valvonix.uikit.design_system.view.button.ButtonState
import com.valvonix.uikit.design_system.view.button.ButtonStateUI
import com.valvonix.uikit.design_system.view.button.ButtonStyle

/**
 * The subtitle is shown only when it is non-null, and the button only when onClick is non-null.
 * buttonText is handed to the button unchanged.
 */
@Composable
fun ErrorBlock(
    title: String,
    subtitle: String? = null,
    onClick: (() -> Unit)? = null,
    buttonText: String? = null
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This spacer and the lower one both use weight 1f, so they share the free height equally.
        // With no button the content is centred on the screen; with a button it is centred in the
        // space above the button.
        Spacer(modifier = Modifier.weight(1f))
        // The 76dp badge background is the negative accent at 8% alpha. The 36dp icon is tinted
        // with the same accent at full strength, so it appears as the same hue over a faint
        // rounded tile.
        Box(
            modifier = Modifier
                .size(76.dp)
                .background(
                    color = AppThemeParam.colors.accentNegative.copy(alpha = 0.08f),
                    shape = RoundedCornerShape(16.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(R.drawable.ic_ds_cross),
                contentDescription = "",
                modifier = Modifier.size(36.dp),
                colorFilter = ColorFilter.tint(AppThemeParam.colors.accentNegative)
            )
        }
        Spacer(modifier = Modifier.size(16.dp))
        Text(
            text = title,
            style = AppThemeParam.typography.title3SemiBold,
            color = AppThemeParam.colors.textHeadline,
            textAlign = TextAlign.Center
        )
        // The 12dp spacer sits inside let. A null subtitle therefore removes both the text and its
        // gap instead of leaving empty space.
        subtitle?.let { subtitle ->
            Spacer(modifier = Modifier.size(12.dp))
            Text(
                text = subtitle,
                style = AppThemeParam.typography.body,
                color = AppThemeParam.colors.textSecondary,
                textAlign = TextAlign.Center
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        // With no onClick the button is not composed at all, and the lower weighted spacer then
        // reaches the bottom edge.
        onClick?.let {
            Button(
                state = ButtonStateUI(
                    text = buttonText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                    size = ButtonSize.XL,
                    style = ButtonStyle.FILL,
                    state = ButtonState.DEFAULT,
                    onClick = it
                )
            )
        }
    }
}
