/*
 * Draws a full-screen loading overlay for a visible Load state. The overlay is a translucent gray
 * layer that catches pointer input, with a spinner in the center and an optional title beneath it.
 * When isVisibility is false, nothing is composed at all. The previews show it visible in several
 * locales and widths.
 */
package com.valvonix.uikit.design_system.view.status_block

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.valvonix.uikit.design_system.theme.AppTheme
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.utils.testTagAndId

@Composable
fun LoadStatusBlock(uiState: StatusBlockUiState.Load) {
    if (uiState.isVisibility) {
        // The empty pointerInput handler makes this layer the hit target, so taps do not reach
        // content drawn beneath the overlay.
        Box(
            Modifier
                .fillMaxSize()
                .background(AppThemeParam.colors.transparentGray30)
                .pointerInput(Unit) {},
            contentAlignment = Alignment.TopStart
        ) {
            // The column is centered in the box. Its horizontalAlignment is Start, but each child
            // re-aligns itself to CenterHorizontally, so the spinner and the title share one
            // vertical axis.
            Column(
                Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .width(40.dp)
                        .align(Alignment.CenterHorizontally),
                    color = AppThemeParam.colors.iconsInverted,
                    strokeWidth = 4.dp
                )

                // The title is added only when it is neither null nor empty; otherwise the column
                // holds just the spinner and no 16dp gap is added.
                if (!uiState.title.isNullOrEmpty()) {
                    Text(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .testTagAndId("LoadStatusBlock.Text.Title"),
                        text = uiState.title,
                        style = AppThemeParam.typography.title2SemiBold,
                        color = AppThemeParam.colors.textInverted
                    )
                }
            }
        }
    }
}

@Preview(
    group = "LoadStatusBlock",
    locale = "ru",
    name = "ru"
)
@Preview(
    group = "LoadStatusBlock",
    locale = "fa",
    name = "fa"
)
@Preview(
    group = "LoadStatusBlock",
    locale = "ru",
    name = "small ru",
    widthDp = 360,
)
@Preview(
    group = "LoadStatusBlock",
    locale = "ru",
    name = "large ru",
    widthDp = 600,
)
@Composable
private fun testLoadStatusBlock() {
    AppTheme() {
        // Only isVisibility is set, so whether a title appears depends on Load's default value for
        // title.
        LoadStatusBlock(StatusBlockUiState.Load(isVisibility = true))
    }
}
