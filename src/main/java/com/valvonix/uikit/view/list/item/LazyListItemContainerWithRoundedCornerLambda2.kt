/*
 * Holds one parameterless composable that renders a single-entry TestListBlock inside a Box. The
 * Box has the primary theme background and vertical padding. Apart from its key, it is identical
 * to the RoundedCorner2 one-entry lambda. As an object field, it is built once and reused.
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

internal object LazyListItemContainerWithRoundedCornerLambda2 {
    // Composable lambda registered under a fixed group key.
    val lambda2: @Composable () -> Unit =
        composableLambdaInstance(
            key = -1955423196,
            tracked = false,
        ) @Composable {
            // Because background is applied before padding, the coloured area includes the 16dp
            // above and below the content. The horizontal padding of 0dp means the block touches
            // the Box's side edges.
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
                // The list holds only ITEM1.
                TestListBlock(
                    listOf(
                        "ITEM1",
                    ),
                )
            }
        } as @Composable () -> Unit
}
