/*
 * Shows a popup list of completions next to an anchor composable and places it from the anchor's
 * bounds in the window. DropdownHints wraps the anchor in a Box that writes its window bounds into
 * a remembered MutableState through storeBoundsInWindow. Once bounds exist, a position provider is
 * built from them, the pixel gap and the requested position. The Popup then hosts dropdownSurface,
 * which matches the anchor's width, and renderHintItems. Each row shows currentText followed by
 * one item and passes the joined text to onItemClick, while drawScrollbar paints a thumb over the
 * list when it can scroll.
 */
package com.valvonix.partners.auth.ui.registration.email_suggestion

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.compose.foundation.layout.wrapContentHeight
import com.valvonix.uikit.design_system.theme.AppThemeParam
import kotlin.math.roundToInt

@Composable
fun DropdownHints(dropdownHintsUiState: DropdownHintsUiState) {

    val density = LocalDensity.current
    // The gap is rounded to whole pixels so it is in the same integer pixel units as the IntRect
    // anchor bounds.
    val gapPx = with(density) { dropdownHintsUiState.gap.roundToPx() }
    // This stays null until the anchor's first layout; only storeBoundsInWindow writes it.
    val anchorBounds = remember { mutableStateOf<IntRect?>(null) }

    // Keyed on bounds, position and gap, so the provider is rebuilt when any of them changes, and
    // stays null while bounds are unknown.
    val positionProvider = remember(anchorBounds.value, dropdownHintsUiState.position, gapPx) {
        anchorBounds.value?.let { DropdownHintsPositionProvider(it, gapPx, dropdownHintsUiState.position) }
    }

    Box(modifier = dropdownHintsUiState.modifier) {
        // The inner Box wraps only the anchor, so padding from the outer modifier is not counted
        // in the recorded bounds.
        Box(
            modifier = Modifier.onGloballyPositioned {
                storeBoundsInWindow(anchorBounds, it)
            }
        ) {
            dropdownHintsUiState.anchor()
        }
    }

    // Before the first layout there are no bounds, so nothing opens; an empty items list also
    // keeps the popup closed.
    if (dropdownHintsUiState.expanded && dropdownHintsUiState.items.isNotEmpty() && anchorBounds.value != null) {
        positionProvider?.let {
            // With focusable false the popup does not take input focus from the anchor, and with
            // clippingEnabled false it may extend past the window edges.
            Popup(
                popupPositionProvider = it,
                properties = PopupProperties(
                    focusable = false,
                    dismissOnBackPress = true,
                    dismissOnClickOutside = false,
                    clippingEnabled = false
                )
            ) {
                dropdownSurface(
                    density = density,
                    state = dropdownHintsUiState,
                    anchorBounds = anchorBounds,
                )
            }
        }
    }
}

@Composable
private fun dropdownSurface(
    density: Density,
    state: DropdownHintsUiState,
    anchorBounds: MutableState<IntRect?>,
) {
    val shape = RoundedCornerShape(16.dp)

    // Modifier order matters: width and max height are set first, then padding shrinks the
    // content, and the border is drawn inside that padding. The anchor's pixel width is turned
    // into dp with the same density, so the list is as wide as the anchor.
    Surface(
        modifier = Modifier
            .width(
                anchorBounds.value?.width
                    ?.let { with(density) { it.toDp() } } ?: 0.dp
            )
            .heightIn(max = state.maxHeight)
            .padding(state.horizontalPaddingValue)
            .border(
                width = 0.5.dp,
                color = AppThemeParam.colors.strokePrimary,
                shape = shape
            ),
        shape = shape,
        color = AppThemeParam.colors.backgroundPrimaryElevated,
        contentColor = AppThemeParam.colors.backgroundPrimaryElevated,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        content = { renderHintItems(state) }
    )
}

@Composable
private fun renderHintItems(state: DropdownHintsUiState) {
    // One scroll state feeds both the scrollbar and verticalScroll, so the thumb tracks the real
    // offset.
    val scrollState = rememberScrollState()
    // drawScrollbar comes before verticalScroll, so it draws over the visible viewport and its
    // size.height is the viewport height, not the full content height.
    Column(
        modifier = Modifier
            .background(AppThemeParam.colors.backgroundPrimaryElevated)
            .drawScrollbar(
                state = scrollState,
                color = AppThemeParam.colors.controlsTertiaryActive
            )
            .verticalScroll(scrollState)
    ) {
        Spacer(Modifier.size(4.dp))
        state.items.forEach {
            // These remembered values are tied to the row's place in the loop, so if items are
            // reordered a row takes over the press state of the row that was there before.
            val interactionSource = remember { MutableInteractionSource() }
            val isPressed by interactionSource.collectIsPressedAsState()

            // On press the highlight snaps to full opacity at once; on release it fades to zero
            // over 160 ms.
            val alpha by animateFloatAsState(
                targetValue = if (isPressed) 1f else 0f,
                animationSpec = if (isPressed) snap() else {
                    tween(
                        durationMillis = 160,
                        easing = LinearOutSlowInEasing
                    )
                },
                label = ""
            )
            // The background comes after the horizontal padding, so the press highlight is inset 8
            // dp on each side.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
                    .wrapContentHeight()
                    .background(
                        AppThemeParam.colors.backgroundSecondary.copy(
                            alpha = alpha
                        ))
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = { state.onItemClick(state.currentText.plus(it)) }
                    )
            ) {
                // The typed prefix is drawn in the secondary text colour, and the suggested
                // remainder in the default colour.
                val string = buildAnnotatedString {
                    withStyle(style = SpanStyle(color = AppThemeParam.colors.textSecondary)) {
                        append(state.currentText)
                    }
                    append(it)
                }
                Text(modifier = Modifier.padding(8.dp), text = string, style = AppThemeParam.typography.caption1)
                Spacer(Modifier.size(4.dp))
            }
        }
    }
}

/**
 * Runs on every global position change. Each write updates state, which recomposes DropdownHints
 * and rebuilds the provider. Coordinates are rounded to the nearest pixel, so 10.6 becomes 11.
 */
private fun storeBoundsInWindow(
    anchorBounds: MutableState<IntRect?>,
    layoutCoordinates: LayoutCoordinates
) {
    val rect = layoutCoordinates.boundsInWindow()
    anchorBounds.value = IntRect(
        left = rect.left.roundToInt(),
        top = rect.top.roundToInt(),
        right = rect.right.roundToInt(),
        bottom = rect.bottom.roundToInt()
    )
}

/**
 * The thumb has a fixed height and does not scale with the ratio of content to viewport.
 */
fun Modifier.drawScrollbar(
    state: ScrollState,
    color: Color,
    width: Dp = 3.dp,
    height: Dp = 32.dp,
    paddingEnd: Dp = 12.dp,
): Modifier {
    return drawWithContent {
        drawContent()
        // maxValue is 0 when the content fits, so no thumb is drawn and the later division never
        // divides by zero.
        val canScroll = state.maxValue > 0
        if (canScroll) {
            val widthPx = width.toPx()
            val heightPx = height.toPx()
            val paddingEndPx = paddingEnd.toPx()

            val containerHeightPx = size.height
            // The offset is divided by maxValue. For example, with maxValue 300 and value 150, the
            // fraction is 0.5 and the bar top sits at 0.5 × (height − bar height).
            val scrollPositionPercentage =
                state.value.toFloat() / state.maxValue.toFloat()

            // Only the difference is coerced. With a 200 px container and a 64 px thumb, the
            // travel is 136 px, so at fraction 0.5 the top is at 68 px. A container shorter than
            // the thumb gives a travel of 0, which pins the thumb at the top.
            val scrollbarY = scrollPositionPercentage * (containerHeightPx - heightPx).coerceAtLeast(0f)

            // The left edge sits paddingEnd from the right, so with the defaults the thumb's right
            // edge is 12 − 3 = 9 dp from the border. The corner radius of 4 is in pixels, not dp.
            drawRoundRect(
                color = color,
                cornerRadius = CornerRadius(4f),
                topLeft = Offset(
                    size.width - paddingEndPx,
                    scrollbarY
                ),
                size = Size(widthPx, heightPx),
            )
        }
    }
}
