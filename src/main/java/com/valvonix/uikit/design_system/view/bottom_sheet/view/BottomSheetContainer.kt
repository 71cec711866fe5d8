/*
 * Draws the shared frame for bottom sheet content: a 40dp top strip with a centered drag handle,
 * then the caller's content, then a bottom gap, all in a column. A close button can be overlaid at
 * the top end. The passed UI state decides whether the column scrolls, which scroll state drives
 * it, and whether the close button appears.
 */
package com.valvonix.uikit.design_system.view.bottom_sheet.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.utils.testTagAndId

/**
 * Wrapper for bottom sheet content
 * */
@Composable
fun BottomSheetContainer(
    state : BottomSheetContainerUiState = BottomSheetContainerUiState(),
    content: @Composable () -> Unit
) {
    // Without a key, remember keeps the first scrollState it sees, so a later different one is
    // ignored; when it is null a scroll state local to this composable is used.
    val scroll = remember { state.scrollState } ?: rememberScrollState()

    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.run {
                // The column scrolls only when useParentScroll is true; otherwise the modifier is
                // left unchanged and the column does not scroll.
                if (state.useParentScroll) {
                    verticalScroll(scroll)
                } else {
                    this
                }
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Fixed 40dp header, so content always starts below the handle.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // A 36 by 4 dp handle, centered and 8dp from the top.
                Surface(
                    modifier = Modifier
                        .padding(
                            top = 8.dp
                        )
                        .align(Alignment.TopCenter)
                        .width(36.dp)
                        .height(4.dp),
                    color = AppThemeParam.colors.transparentGray20,
                    shape = RoundedCornerShape(2.5.dp),
                ) {}
            }
            content.invoke()
            // Leaves 13dp below the content.
            Spacer(Modifier.height(13.dp))
        }

        // Shown only when a close callback is given; it sits in the outer Box, so it stays in
        // place while the column scrolls.
        state.onClickIconClose?.let { onClick ->
            IconButton(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 12.dp, end = 8.dp)
                    .size(28.dp)
                    .padding(4.dp)
                    .testTagAndId("BottomSheetContainer.IconButton.Close"),
                onClick = onClick
            ) {
                // The 28dp button minus 4dp padding per side leaves 20dp for the icon.
                BottomSheetCloseIcon()
            }
        }
    }
}
