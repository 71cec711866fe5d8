/*
 * Draws a modal bottom sheet inside the composition tree and drives its position from an
 * AnchoredDraggableState. The sheet Surface reports its height, and that height becomes the Hidden
 * anchor, with Expanded at 0. Once anchors are set and a screen is present, the sheet state is
 * shown. From then on, the draggable offset moves the Surface vertically and fades the scrim. Back
 * presses, scrim taps and clicks on the handle bar all go to onDismissRequest. The order is fixed:
 * measure the height, then set the anchors, then show. DefaultDragHandle adds the drag gesture,
 * and rememberInTreeModalBottomSheetState builds the state that holds it.
 */
package com.valvonix.partners.coordinator

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.DisableSelection
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.valvonix.uikit.design_system.theme.AppThemeParam
import kotlin.math.roundToInt

@Composable
internal fun renderCustomBottomSheetContent() {
}

@Composable
fun CustomBottomSheet(
    screen: BottomSheetScreen?,
    sheetState: InTreeModalBottomSheetState,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    maxWidth: Dp = 640.dp,
    scrimColor: Color = Color.Black.copy(alpha = 0.32f),
    shape: Shape = RoundedCornerShape(28.dp, 28.dp, 0.dp, 0.dp),
    showDragHandle: Boolean,
    sheetContent: @Composable ColumnScope.() -> Unit
) {
    // Holds the measured height of the Surface in pixels, set by onSizeChanged, not a width; 0
    // means not yet measured, and every use checks for a value above 0.
    val sheetWidth = remember { mutableFloatStateOf(0f) }
    // Turns true only after anchors have been set for a non-null screen; showing, the scrim, the
    // offset and the sheet alpha all wait on it.
    val anchorsReady = remember { mutableStateOf(false) }

    // Keep anchors updated when the measured sheet height changes
    LaunchedEffect(sheetWidth.floatValue) {
        if (sheetWidth.floatValue > 0 && screen != null) {
            // Passing the current targetValue keeps the sheet at its present anchor when the
            // height changes; e.g. a 600px height gives Hidden at 600 and Expanded at 0. The
            // effect is keyed only on the height.
            sheetState.draggableState.updateAnchors(
                DraggableAnchors {
                    SheetValue.Expanded at 0f
                    SheetValue.Hidden at sheetWidth.floatValue
                },
                sheetState.draggableState.targetValue,
            )
            anchorsReady.value = true
        }
    }


// Wait for size + anchors + getting screen
    LaunchedEffect(anchorsReady.value, screen) {
        // Rechecks the height because this effect is also restarted by a change of screen alone.
        if (sheetWidth.floatValue > 0 && anchorsReady.value && screen != null) {
            // Runs in the effect's coroutine, which is cancelled if anchorsReady or screen changes
            // before it finishes.
            sheetState.show()
        }
    }

    val visible = sheetState.isVisible

    // Intercept system back: close when open
    BackHandler(enabled = visible) {
        onDismissRequest()
    }

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        if (visible) {
            val scrimAlpha =
                animateFloatAsState(
                    targetValue =
                        if (anchorsReady.value && sheetWidth.floatValue > 0f) {
                            // Turns the sheet's vertical offset into scrim opacity; e.g. an offset
                            // of 300 on a 600px sheet gives progress 0.5 and alpha 0.5 × 0.32 =
                            // 0.16, fully expanded gives 0.32, and hidden gives 0. The offset is
                            // only read once anchors are set.
                            val progress =
                                (sheetState.draggableState.requireOffset() / sheetWidth.floatValue).coerceIn(0f, 1f)
                            (1f - progress) * scrimColor.alpha
                        } else {
                            0f
                        },
                    label = "scrimAlpha",
                ).value

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(scrimColor.copy(alpha = scrimAlpha))
                    .then(
                        if (scrimAlpha > 0.1f) {
                            Modifier.pointerInput(Unit) {
                                detectTapGestures(onTap = { onDismissRequest() })
                            }
                        } else {
                            Modifier
                        },
                    ),
            )

                // Under the same threshold, the navigation-bar inset area at the bottom is filled
                // with the theme's primary background.
                if (scrimAlpha > 0.1f) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .windowInsetsBottomHeight(WindowInsets.navigationBars)
                            .background(AppThemeParam.colors.backgroundPrimary)
                    )
                }

        }

        // statusBarsPadding keeps a tall sheet from reaching under the status bar.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding(),
            contentAlignment = Alignment.BottomCenter
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {

                // Applied as the Y offset below. Before anchors are ready, it equals the measured
                // height, so the sheet sits one full height below its resting place.
                val offsetX = when {
                    anchorsReady.value && sheetWidth.floatValue > 0f && screen != null ->
                        sheetState.draggableState.requireOffset()
                    else -> sheetWidth.floatValue
                }

                Surface(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .onSizeChanged { sheetWidth.floatValue = it.height.toFloat() }
                        .offset { IntOffset(0, offsetX.roundToInt()) }
                        .alpha(if (anchorsReady.value && screen != null) 1f else 0f)
                        .navigationBarsPadding()
                        .imePadding(),
                    shape = shape,
                    color = MaterialTheme.colorScheme.surface
                ) {
                    DisableSelection {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // The handle is the only element in this file that carries the drag
                            // gesture, so without it the sheet cannot be dragged.
                            if(showDragHandle) {
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = 4.dp),
                                    contentAlignment = Alignment.Center
                                ) {
                                    DefaultDragHandle(
                                        screen = screen,
                                        sheetState = sheetState,
                                        onDismissRequest = onDismissRequest
                                    )
                                }

                            }
                            sheetContent()
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun DefaultDragHandle(
    screen: BottomSheetScreen?,
    sheetState: InTreeModalBottomSheetState,
    onDismissRequest: () -> Unit
) {
    Box(
        modifier = Modifier
            .then(
                if (screen is IDontClosableBottomSheet) {
                    Modifier
                } else {
                    Modifier.anchoredDraggable(
                        state = sheetState.draggableState,
                        orientation = Orientation.Vertical,
                    )
                }
            )
            .fillMaxWidth()
            .height(40.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Surface(
            modifier = Modifier
                .padding(top = 8.dp)
                .align(Alignment.TopCenter)
                .width(36.dp)
                .height(4.dp)
                .clickable(onClick = onDismissRequest),
            shape = RoundedCornerShape(2.5.dp),
            color = AppThemeParam.colors.transparentGray20
        ) {}
    }
}

@Composable
fun rememberInTreeModalBottomSheetState(
    initialValue: SheetValue = SheetValue.Hidden,
    confirmValueChange: (SheetValue) -> Boolean = { true },
): InTreeModalBottomSheetState {
    val density = LocalDensity.current
    // Converted to pixels with the current density each time the velocity threshold is asked for.
    val flingThreshold = 125.dp

    val decayAnimationSpec = rememberSplineBasedDecay<Float>()
    // Remembered without keys, so initialValue and confirmValueChange are taken from the first
    // composition only.
    val anchored = remember {
        AnchoredDraggableState(
            initialValue = initialValue,
            positionalThreshold = { distance: Float -> distance * 1f },
            velocityThreshold = { with(density) { flingThreshold.toPx() } },
            snapAnimationSpec = spring(stiffness = 400f),
            decayAnimationSpec = decayAnimationSpec,
            confirmValueChange = confirmValueChange
        )
    }
    // Also remembered once, so it keeps wrapping the same draggable state across recompositions.
    return remember { InTreeModalBottomSheetState(anchored) }
}
