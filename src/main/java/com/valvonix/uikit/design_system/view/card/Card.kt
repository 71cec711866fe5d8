/*
 * Draws a card as a rounded, thinly bordered Material 3 Surface inside a padded Box, with
 * everything it needs taken from a CardUiState. The state's onClick picks which Surface call is
 * used, and the border color falls back to the theme's stroke color when the state gives none.
 * Previews render a sample card under two locales and two fixed widths.
 */
package com.valvonix.uikit.design_system.view.card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valvonix.uikit.design_system.theme.AppTheme
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.utils.testTagAndId

@Composable
fun Card(uiState: CardUiState) = with(uiState) {
    // The padding sits outside the Surface, so it spaces the card from its surroundings rather
    // than insetting the content from the border.
    Box(
        modifier = Modifier.padding(uiState.paddingValues),
        contentAlignment = Alignment.TopStart
    ) {
        val shape = RoundedCornerShape(16.dp)
        // Falls back to the theme's primary stroke color when no border color is set
        val borderColor = uiState.borderColor ?: AppThemeParam.colors.strokePrimary
        // A 0.5 dp hairline border, shared with the 16 dp corner shape by both branches below.
        val borderStroke = BorderStroke(
            0.5f.dp,
            borderColor,
        )
        // The clickable Surface overload needs a non-null onClick, so a null handler selects the
        // plain, non-clickable overload instead.
        if (onClick == null) {
            Surface(
                modifier = Modifier.testTagAndId(uiState.testTag),
                shape = shape,
                color = uiState.backgroundColor,
                border = borderStroke,
                content = content,
            )
        } else {
            Surface(
                onClick = onClick,
                modifier = Modifier.testTagAndId(uiState.testTag),
                shape = shape,
                color = uiState.backgroundColor,
                border = borderStroke,
                content = content,
            )
        }
    }
}

@Preview(group = "Card", locale = "ru", name = "ru")
@Preview(group = "Card", locale = "fa", name = "fa")
@Preview(group = "Card", locale = "ru", name = "small ru", widthDp = 360)
@Preview(group = "Card", locale = "ru", name = "large ru", widthDp = 600)
@Composable
private fun TestCard() {
    // AppTheme must wrap the card because Card reads AppThemeParam colors for its default border.
    AppTheme {
        Card(
            CardUiState(
                content = {
                    Text(
                        text = "this us a title",
                        modifier = Modifier.padding(16.dp)
                    )
                }
            )
        )
    }
}
