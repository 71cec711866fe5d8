/*
 * Renders a stack of onboarding notification cards, each over a blurred glass panel, where each
 * later card is enlarged and moved up to overlap the one before. NotificationsStack subcomposes
 * and measures one NotificationItemRow per item, passing it a scale and the shared HazeState. It
 * then places the measured cards at running vertical offsets that include each card's scale. The
 * scale is applied only when drawing, so the stack, not the card, works out how much room each
 * card takes.
 */
package com.valvonix.partners.start_screen.presentation.step2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlin.math.ceil
import com.valvonix.partners.start_screen.presentation.dimensions.LocalOnboardingDimensions
import com.valvonix.uikit.design_system.theme.AppThemeParam
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.hazeEffect

/**
 * The scale is applied in graphicsLayer, so the card's measured size stays unscaled; a caller
 * laying out several cards must multiply by scale itself.
 */
@Composable
fun NotificationItemRow(
    hazeState: HazeState,
    modifier: Modifier = Modifier,
    scale: Float,
    notificationItem: OnboardingExampleNotificationUiState,
) {
    val dimensions = LocalOnboardingDimensions.current
    val shape = RoundedCornerShape(dimensions.dimensionsStep2.notificationCorner)

    Box(
        modifier = modifier.graphicsLayer {
            scaleX = scale
            scaleY = scale
            // Pinning the origin to the top centre keeps the top edge in place, so a scaled card
            // grows downward and equally to both sides; the stack's offset arithmetic relies on
            // this.
            transformOrigin = TransformOrigin(0.5f, 0f)
        },
        contentAlignment = Alignment.TopStart,
    ) {
        // Drawn before the Row, so it sits behind the content; matchParentSize makes the blurred
        // panel follow the Row's size without affecting it.
        Box(
            modifier = Modifier
                .matchParentSize()
                .clip(shape)
                .hazeEffect(
                    hazeState,
                    HazeStyle(
                        backgroundColor = Color(0x12FFFFFF),
                        tint = null,
                        blurRadius = 12.dp,
                        noiseFactor = 0f,
                    ),
                )
                .border(0.5.dp, Color(0x12FFFFFF), shape)
                .background(Color(0x12FFFFFF)),
        )
        Row(
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 11.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Image(
                painter = painterResource(notificationItem.iconId),
                contentDescription = "",
                modifier = Modifier.size(dimensions.dimensionsStep2.notificationImageSize),
            )
            Spacer(Modifier.width(8.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.weight(1f),
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = notificationItem.title,
                        color = AppThemeParam.colors.absoluteWhite,
                        style = dimensions.dimensionsStep2.notificationText(),
                    )
                    // Pushes the time to the right end of the title line.
                    Spacer(Modifier.weight(1f))
                    Text(
                        text = notificationItem.time,
                        color = Color(0xFF4D4D4D),
                        style = dimensions.dimensionsStep2.notificationTimeText(),
                    )
                }
                Text(
                    text = notificationItem.text,
                    color = AppThemeParam.colors.absoluteWhite,
                    style = dimensions.dimensionsStep2.notificationText(),
                )
            }
        }
    }
}

/**
 * blurRadius is the fraction of each card's scaled height by which the next card moves down; at
 * 0.9, each card covers the last tenth of the one before.
 */
@Composable
fun NotificationsStack(
    modifier: Modifier = Modifier,
    items: List<OnboardingExampleNotificationUiState>,
    hazeState: HazeState,
    blurRadius: Float = 0.9f,
) {
    SubcomposeLayout(modifier = modifier) { constraints ->
        val placeables = ArrayList<Triple<Placeable, Float, Int>>(items.size)

        // Each following item is drawn slightly larger and overlaps the previous one
        items.forEachIndexed { i, item ->
            val scale = 1f + i * 0.05f
            // Slots are keyed by index, and first() expects the row to emit a single root layout;
            // each card gets the stack's own constraints, so fillMaxWidth makes it as wide as the
            // stack allows.
            val m = subcompose("item_$i") {
                NotificationItemRow(
                    hazeState,
                    modifier = Modifier.fillMaxWidth(),
                    scale = scale,
                    notificationItem = item,
                )
            }.first().measure(constraints)
            placeables.add(Triple(m, scale, i))
        }

        val offsets = IntArray(placeables.size)
        var offset = 0f
        var bottom = 0f
        // With three cards of measured height 100 and the default 0.9, card 0 sits at 0 and ends
        // at 100, card 1 (scale 1.05) sits at 90 and ends at 195, and card 2 (scale 1.1) sits at
        // 184, truncated from 184.5, and ends at 294.
        placeables.indices.forEach { idx ->
            offsets[idx] = offset.toInt()
            val (p, s, _) = placeables[idx]
            // Overwritten on every pass, so after the loop it holds the last card's visual bottom.
            bottom = offsets[idx] + p.height * s
            offset += p.height * s * blurRadius
        }

        // The width ignores scale, so scaled cards draw past the layout bounds on both sides.
        val width = placeables.maxOfOrNull { it.first.width } ?: constraints.minWidth
        // The height is the last item's bottom edge, including its scaled height. An empty list
        // yields minHeight, and minWidth for the width.
        val height = ceil(bottom).toInt().coerceAtLeast(constraints.minHeight)

        layout(width, height) {
            // Placing the cards in index order draws later cards on top of earlier ones.
            placeables.forEachIndexed { idx, (p, _, _) ->
                p.placeRelative(0, offsets[idx])
            }
        }
    }
}
