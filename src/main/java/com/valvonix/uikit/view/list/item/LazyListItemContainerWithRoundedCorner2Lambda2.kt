/*
 * Holds one parameterless composable that draws a TestListBlock with a single entry inside a Box.
 * The Box is painted with the theme's primary background colour and adds vertical spacing only.
 * Being an object field, the lambda is built once and reused on every call.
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

internal object LazyListItemContainerWithRoundedCorner2Lambda2 {
    // Composable lambda registered under a fixed group key.
    val lambda2: @Composable () -> Unit =
        composableLambdaInstance(
            key = -488516552,
            tracked = false,
        ) @Composable {
            // Background comes before padding in the modifier chain, so the colour also fills the
            // 16dp bands above and below the list block; the zero horizontal padding leaves no
            // side inset.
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
                // The list has exactly one entry, ITEM1.
                TestListBlock(
                    listOf(
                        "ITEM1",
                    ),
                )
            }
        } as @Composable () -> Unit
}
