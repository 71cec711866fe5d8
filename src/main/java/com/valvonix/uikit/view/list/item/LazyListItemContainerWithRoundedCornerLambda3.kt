/*
 * Holds one parameterless composable that renders a TestListBlock with two entries inside a Box
 * painted in the primary theme background. The Box has padding only above and below. Apart from
 * its list and key, it is the same as the other variants in this package. The single instance in
 * the object is shared by all callers.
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

internal object LazyListItemContainerWithRoundedCornerLambda3 {
    // Composable lambda registered under a fixed group key.
    val lambda3: @Composable () -> Unit =
        composableLambdaInstance(
            key = -1969673341,
            tracked = false,
        ) @Composable {
            // Example: if the list block measures 100dp high, the Box is 132dp high, since 16dp is
            // added at the top and 16dp at the bottom. The whole 132dp is coloured, because
            // background comes first in the chain.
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
                // There are two entries, ITEM1 then ITEM2.
                TestListBlock(
                    listOf(
                        "ITEM1",
                        "ITEM2",
                    ),
                )
            }
        } as @Composable () -> Unit
}
