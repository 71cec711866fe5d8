/*
 * Holds one parameterless composable that renders a TestListBlock with three entries inside a Box.
 * The Box has the theme's primary background and vertical-only padding. This is the largest of the
 * list variants here. Only its list and key distinguish it from the one- and two-entry versions.
 * The object supplies the same lambda instance on every use.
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

internal object LazyListItemContainerWithRoundedCornerLambda4 {
    // Composable lambda registered under a fixed group key.
    val lambda4: @Composable () -> Unit =
        composableLambdaInstance(
            key = -1983923486,
            tracked = false,
        ) @Composable {
            // The modifier order puts the background behind the padding, so the colour covers the
            // padded bands too. TopStart pins the list block to the top, start-side corner of any
            // spare space in the Box.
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
                // There are three entries, ITEM1, ITEM2 and ITEM3, in that order.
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
