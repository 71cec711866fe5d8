/*
 * Renders a news preview as a 140dp-tall rounded card. Layers are stacked in a Box in this order:
 * an optional cropped network image, then a transparent-to-dark gradient overlay, then a
 * bottom-anchored title and subtitle column. All test tags derive from uiState.testTagPart plus a
 * fixed suffix. While uiState.isLoading is true the card ignores clicks.
 */
package com.valvonix.uikit.design_system.view.news_card

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.valvonix.uikit.R
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.utils.testTagAndId

@Composable
fun NewsCard(uiState: NewsCardUiState) {
    // The Surface supplies the 16dp rounded shape and the elevated background colour. Both
    // elevations are zero, so no shadow is drawn.
    Surface(
        shape = RoundedCornerShape(16.dp),
        color = AppThemeParam.colors.backgroundPrimaryElevated,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
    ) {
        // Width fills the parent but height is fixed, so the image and text always share 140dp.
        // onCardClick fires only when isLoading is false.
        Box(
            modifier = Modifier
                .testTagAndId(uiState.testTagPart)
                .fillMaxWidth()
                .height(140.dp)
                .clickable(enabled = !uiState.isLoading, onClick = uiState.onCardClick),
            contentAlignment = Alignment.TopStart,
        ) {
            // The gradient runs from alpha 0 at the top to an opaque near-black at the bottom.
            // This darkens the area behind the white title so it stays readable over any image.
            val brush = Brush.verticalGradient(
                listOf(
                    Color(0x00000000),
                    Color(0xFF131414),
                )
            )
            // Null and empty URLs both skip the image entirely, leaving the gradient over the
            // surface colour. The no_image_idea drawable appears if loading fails.
            if (!uiState.imageUrl.isNullOrEmpty()) {
                AsyncImage(
                    model = uiState.imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .testTagAndId(uiState.testTagPart + ".AsyncImage")
                        .fillMaxSize(),
                    error = painterResource(R.drawable.no_image_idea),
                    fallback = painterResource(R.drawable.no_image_idea),
                    contentScale = ContentScale.Crop,
                )
            }
            // Declared after the image so it draws on top of it; moving it earlier would hide the
            // gradient under the picture.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(brush = brush),
            )
            // Anchored to the bottom-left with 16dp padding. The column grows upward from the
            // card's bottom edge, so two-line texts take space toward the top.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Long titles are cut to two lines with an ellipsis.
                Text(
                    modifier = Modifier.testTagAndId(uiState.testTagPart + ".title"),
                    text = uiState.title,
                    color = AppThemeParam.colors.absoluteWhite,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AppThemeParam.typography.footnote,
                )
                Spacer(modifier = Modifier.size(8.dp))
                // The subtitle uses the smaller caption2 style and tertiary colour and is also
                // capped at two lines.
                Text(
                    modifier = Modifier.testTagAndId(uiState.testTagPart + ".created"),
                    text = uiState.subTitle,
                    color = AppThemeParam.colors.textTertiary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AppThemeParam.typography.caption2,
                )
            }
        }
    }
}
