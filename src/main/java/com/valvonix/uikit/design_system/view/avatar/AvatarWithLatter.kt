/*
 * Draws a circular avatar with one initial: a branded accent fill, a 1dp secondary stroke outline,
 * and the first character of avatarLetter uppercased in the centre. Its text style comes from the
 * avatar size. Every color passes through transformForEnabled, so the disabled state is dimmed
 * consistently.
 */
package com.valvonix.uikit.design_system.view.avatar

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.valvonix.uikit.design_system.color.transformForEnabled
import com.valvonix.uikit.design_system.theme.AppThemeParam

@Composable
internal fun AvatarWithLatter(
    uiState: AvatarUiState.AvatarWithLatter,
) {
    // Modifier order matters here: the border is drawn at the full bounds, and the 0.5dp padding
    // then insets the circular fill so that it sits under the inner half of the 1dp stroke.
    Box(
        modifier = Modifier
            .border(
                shape = RoundedCornerShape(1000.dp),
                width = 1.dp,
                color = AppThemeParam.colors.strokeSecondary.transformForEnabled(
                    enabled = uiState.enabled,
                ),
            )
            .padding(0.5.dp)
            .fillMaxSize()
            .background(
                shape = RoundedCornerShape(1000.dp),
                color = AppThemeParam.colors.accentBranded.transformForEnabled(
                    enabled = uiState.enabled,
                ),
            )
    ) {
        // avatarLetter must be non-empty, because substring(0, 1) throws on an empty string. For
        // example, "anna" gives "A".
        Text(
            text = uiState.avatarLetter.substring(
                startIndex = 0,
                endIndex = 1,
            ).uppercase(),
            modifier = Modifier
                .align(Alignment.Center),
            color = AppThemeParam.colors.absoluteWhite.transformForEnabled(
                enabled = uiState.enabled,
            ),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = uiState.avatarSize.getTextStyle(),
        )
    }
}
