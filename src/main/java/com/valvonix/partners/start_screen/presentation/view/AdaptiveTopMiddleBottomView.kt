package com.valvonix.partners.start_screen.presentation.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout

/**
 * Layout where the [middle] content is vertically centered inside the space
 * between [top] and [bottom] blocks.
 */
@Composable
fun AdaptiveTopMiddleBottomView(
    top: @Composable () -> Unit,
    middle: @Composable () -> Unit,
    bottom: @Composable () -> Unit
) {
    Layout(
        content = {
            // Slot order is kept fixed so we can address measurables by index; each slot is one box,
            // also when its content is empty.
            Box { middle() }
            Box { top() }
            Box { bottom() }
        },
        modifier = Modifier.fillMaxWidth(),
    ) { measurables, constraints ->
        val width = constraints.maxWidth
        val height = constraints.maxHeight

        // Top and bottom each get the full height on their own, so together they can overlap.
        val topPlaceable = measurables[1].measure(
            constraints.copy(minHeight = 0, maxHeight = height)
        )
        val bottomPlaceable = measurables[2].measure(
            constraints.copy(minHeight = 0, maxHeight = height)
        )
        val middlePlaceable = measurables[0].measure(
            constraints.copy(
                minWidth = width,
                maxWidth = width,
                minHeight = 0,
            )
        )

        layout(width, height) {
            val bottomY = height - bottomPlaceable.height
            val topY = 0
            // Free space left between top and bottom after the middle. It goes negative when they
            // overflow. For example, height 800, top 100, bottom 150 and middle 300 give 250, so
            // middleY is 225.
            val baseBlockHeight = (bottomY - topPlaceable.height) - middlePlaceable.height
            val middleY = topPlaceable.height + (baseBlockHeight / 2)

            middlePlaceable.placeRelative(0, middleY)
            topPlaceable.placeRelative(0, topY)
            bottomPlaceable.placeRelative(0, bottomY)
        }
    }
}
