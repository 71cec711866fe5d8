/*
 * Holds one parameterless composable that draws a TestListBlock with three entries inside a Box.
 * The Box uses the theme's primary background colour and pads only vertically. Only the list
 * length and the key set it apart from the one- and two-entry variants beside it. The lambda is
 * created once in the object and shared.
 */
package com.valvonix.uikit.view.list.item

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valvonix.uikit.design_system.theme.AppThemeParam

internal object LazyListItemContainerWithRoundedCorner2Lambda4 {
    // Composable lambda registered under a fixed group key.
    val lambda4: @Composable () -> Unit =
        composableLambdaInstance(
            key = -1372025542,
            tracked = false,
        ) @Composable {
            // TopStart places the block at the top, start-side corner if the Box is larger than
            // its content. The start side follows the layout direction, so it is the left edge in
            // left-to-right layouts. The 16dp vertical padding is inside the painted background.
            Box(
                modifier =
                    Modifier
                        .background(color = AppThemeParam.colors.backgroundPrimary)
                        .padding(
                            horizontal = 0.dp,
                            vertical = 16.dp,
                        ),
                contentAlignment = Alignment.TopStart,
            ) {
                // There are three entries, ITEM1 to ITEM3, in order.
                TestListBlock(
                    listOf(
                        "ITEM1",
                        "ITEM2",
                        "ITEM3",
                    ),
                )
            }
        } as @Composable () -> Unit
}
