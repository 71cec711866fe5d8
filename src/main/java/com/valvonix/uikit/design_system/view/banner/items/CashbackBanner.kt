/*
 * Draws a fixed-height cashback promotion card from a BannerStateUI.CashBack state: a rounded,
 * bordered white container with a cropped background image filling it, and a start-aligned column
 * of three text lines drawn over that image. The layout direction is read once and used only to
 * mirror the image, so the artwork flips for right-to-left locales while the text keeps its start
 * alignment. Colors and text styles come from AppThemeParam, and the container is marked with
 * testTagAndId under the name CashbackBanner.
 */
package com.valvonix.uikit.design_system.view.banner.items

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.valvonix.uikit.R
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.banner.BannerStateUI
import com.valvonix.uikit.utils.testTagAndId

@Composable
fun CashbackBanner(
    banner: BannerStateUI.CashBack
) {
    // One shape is shared by clip, border and background so all three outlines match; the clip
    // also keeps the cropped image inside the rounded corners.
    val offerShape = RoundedCornerShape(size = 16.dp)
    val strokeWidth = 0.5.dp
    // True only for Rtl; any other direction leaves the image unmirrored.
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl

    // Padding comes before clip, border and background, so the 16dp horizontal inset stays outside
    // the visible card: on a 360dp-wide parent the card is 328dp wide and 96dp tall.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height = 96.dp)
            .padding(horizontal = 16.dp)
            .clip(offerShape)
            .border(
                width = strokeWidth,
                color = AppThemeParam.colors.strokePrimary,
                shape = offerShape
            )
            .background(
                color = AppThemeParam.colors.absoluteWhite,
                shape = offerShape
            )
            .testTagAndId("CashbackBanner"),
        contentAlignment = Alignment.Center
    ) {
        // Mirror the background image horizontally for right-to-left layouts
        Image(
            painter = painterResource(R.mipmap.banner_cashback_background),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer { scaleX = if (isRtl) -1f else 1f },
            contentScale = ContentScale.Crop
        )

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the column all of the row's width; only the start side is padded by
            // 12dp, and spacedBy with CenterVertically centers the three lines as a group with 4dp
            // gaps.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 12.dp),
                verticalArrangement = Arrangement.spacedBy(
                    space = 4.dp,
                    alignment = Alignment.CenterVertically
                ),
                horizontalAlignment = Alignment.Start,
            ) {
                // The caption style is copied with its size raised to 15sp, and the title is the
                // only line that sets an overflow mode.
                Text(
                    text = banner.title,
                    overflow = TextOverflow.Ellipsis,
                    style = AppThemeParam.typography.caption1SemiBold.copy(
                        color = AppThemeParam.colors.absoluteBlack,
                        fontSize = 15.sp
                    )
                )
                Text(
                    text = banner.subtitle,
                    style = AppThemeParam.typography.title3SemiBold.copy(
                        color = AppThemeParam.colors.absoluteBlack,
                    )
                )
                // The expiration text is shown exactly as given, in the secondary text color to
                // set it apart from the black title and subtitle.
                Text(
                    text = banner.expirationDate,
                    style = AppThemeParam.typography.footnoteSemiBold.copy(
                        color = AppThemeParam.colors.textSecondary,
                    )
                )
            }
        }
    }
}
