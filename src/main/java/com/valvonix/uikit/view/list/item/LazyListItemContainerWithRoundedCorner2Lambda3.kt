/*
 * Holds one parameterless composable that draws a TestListBlock with two entries inside a Box. The
 * Box uses the theme's primary background colour and has vertical padding only. It matches the
 * one-entry variant in this package except for the list passed in and its key. The object keeps a
 * single lambda instance for every call.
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

internal object LazyListItemContainerWithRoundedCorner2Lambda3 {
    // Composable lambda registered under a fixed group key.
    val lambda3: @Composable () -> Unit =
        composableLambdaInstance(
            key = -930271047,
            tracked = false,
        ) @Composable {
            // With 16dp padding at the top and at the bottom, the Box is 32dp taller than the list
            // block, and all of that extra height is painted, because background precedes padding
            // in the chain.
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
                // ITEM1 and ITEM2 are passed in this order.
                TestListBlock(
                    listOf(
                        "ITEM1",
                        "ITEM2",
                    ),
                )
            }
        } as @Composable () -> Unit
}
