/*
 * Shows a remote avatar image when a URL is present and has not failed to load, and otherwise
 * shows a fallback icon: the supplied painter, or the default user drawable. The remembered
 * isLoadError flag joins the two paths: the AsyncImage error callback sets it, and the next
 * composition switches to the icon branch. Two stacked full-size boxes draw a circular ring over
 * whichever content is shown. Colors and image alpha are dimmed through the enabled flag.
 */
package com.valvonix.uikit.design_system.view.avatar

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.valvonix.uikit.R
import com.valvonix.uikit.design_system.color.transformForEnabled
import com.valvonix.uikit.design_system.theme.AppThemeParam

@Composable
internal fun AvatarWithIcon(
    uiState: AvatarUiState.AvatarWithIcon,
) {
    // Reset the load error whenever the image URL changes
    var isLoadError by remember(uiState.avatarIconUrl) {
        mutableStateOf(false)
    }
    Box {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = AppThemeParam.colors.backgroundPrimaryElevated),
        ) {
            // A null or empty URL, such as "", goes straight to the icon. A URL that failed to
            // load also lands here until avatarIconUrl changes and resets the flag.
            if (uiState.avatarIconUrl.isNullOrEmpty() || isLoadError) {
                // A caller-supplied painter keeps its own colors (Color.Unspecified). The default
                // drawable is tinted with the branded accent, which is dimmed when the avatar is
                // disabled.
                Icon(
                    painter = uiState.avatarIcon ?: painterResource(R.drawable.ic_ds_user),
                    contentDescription = "Avatar",
                    tint = if (uiState.avatarIcon != null) Color.Unspecified else AppThemeParam.colors.accentBranded.transformForEnabled(uiState.enabled),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .then(
                            if (uiState.avatarIcon != null) {
                                // A custom painter fills the box with no insets.
                                Modifier
                            } else {
                                // The default glyph is nudged down by a larger top inset than
                                // bottom inset: 6/2dp for M and 8/2dp for L and XL. Because this
                                // when is used as an expression, any new AvatarSize value needs a
                                // branch here.
                                when (uiState.avatarSize) {
                                    AvatarSize.M -> Modifier.padding(top = 6.dp, bottom = 2.dp)
                                    AvatarSize.L -> Modifier.padding(top = 8.dp, bottom = 2.dp)
                                    AvatarSize.XL -> Modifier.padding(top = 8.dp, bottom = 2.dp)
                                }
                            },
                        )
                        .fillMaxSize(),
                )
            } else {
                // The request adds an SVG decoder factory so that SVG URLs can be decoded as well
                // as bitmap formats.
                val painterRequest = ImageRequest.Builder(
                    context = LocalContext.current
                )
                    .data(uiState.avatarIconUrl)
                    .decoderFactory(SvgDecoder.Factory())
                    .build()

                // A disabled avatar draws the image at half opacity instead of recoloring it.
                AsyncImage(
                    model = painterRequest,
                    contentDescription = "Avatar",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .fillMaxSize(),
                    onError = {
                        isLoadError = true
                    },
                    contentScale = ContentScale.Crop,
                    alpha = if (uiState.enabled) 1f else 0.5f,
                )
            }
        }

        // The 1dp accent ring at the outer edge of the avatar.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .border(
                    shape = RoundedCornerShape(1000.dp),
                    width = 1.dp,
                    color = AppThemeParam.colors.accentBranded.transformForEnabled(uiState.enabled),
                )
        ) {
            // The border modifier draws after its content, so the parent's 1dp accent stroke
            // covers the outer half of this 2dp stroke. This leaves a 1dp background-colored gap
            // between the ring and the image.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .border(
                        shape = RoundedCornerShape(1000.dp),
                        width = 2.dp,
                        color = AppThemeParam.colors.backgroundPrimaryElevated,
                    )
                    .background(
                        shape = RoundedCornerShape(1000.dp),
                        color = Color.Transparent,
                    )
            )
        }
    }
}
