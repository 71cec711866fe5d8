/*
 * Shows a square flag image whose source depends on whether a URL is present. An empty URL draws a
 * bundled question-mark icon tinted for the enabled state; otherwise Coil loads the URL through an
 * SVG decoder. Both branches apply the same size, placeholder overlay and test tag, so callers get
 * one consistent slot whichever path is taken.
 */
package com.valvonix.partners.common.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.valvonix.partners.R
import com.valvonix.uikit.design_system.color.transformForEnabled
import com.valvonix.uikit.design_system.modifier.placeholder
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.utils.testTagAndId

/**
 * size defaults to 44dp. showPlaceholder switches the design system placeholder modifier on or off
 * in either branch.
 */
@Composable
fun FlagIcon(
    size: Dp = 44.dp,
    iconUrl: String,
    enabled: Boolean,
    testTag: String,
    showPlaceholder: Boolean
) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.Center
    ) {
        // Only the empty string takes this branch. A blank or unreachable URL goes to the loader
        // and relies on its error painter.
        if (iconUrl.isEmpty()) {
            // The tint is the secondary-active controls colour passed through transformForEnabled,
            // so this icon reflects enabled. The loaded image below is not tinted.
            Image(
                modifier = Modifier
                    .size(size)
                    .placeholder(
                        visible = showPlaceholder
                    )
                    .testTagAndId(testTag),
                painter = painterResource(R.drawable.ic_ds_question),
                contentDescription = "Default flag icon",
                colorFilter = ColorFilter.tint(
                    color = AppThemeParam.colors
                        .controlsSecondaryActive
                        .transformForEnabled(
                            enabled = enabled
                        )
                )
            )
        } else {
            // A failed load shows the same question-mark drawable as the empty-URL branch, but
            // without its tint. Crop scaling fills the square and trims the edges when the image's
            // aspect ratio differs.
            AsyncImage(
                modifier = Modifier
                    .size(size)
                    .placeholder(
                        visible = showPlaceholder
                    )
                    .testTagAndId(testTag),
                model = ImageRequest.Builder(LocalContext.current)
                    .allowHardware(true)
                    .data(iconUrl)
                    .decoderFactory(SvgDecoder.Factory())
                    .build(),
                contentDescription = "Flag icon",
                error = painterResource(R.drawable.ic_ds_question),
                fallback = painterResource(R.drawable.ic_ds_question),
                contentScale = ContentScale.Crop
            )
        }
    }
}
