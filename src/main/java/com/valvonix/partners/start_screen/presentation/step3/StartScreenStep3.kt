/*
 * Draws the third onboarding step from StartScreenUiState. The index of the selected graphicButton
 * drives both the amount shown and the dot's place on the curve. While isStep3AnimationPlay is
 * set, a LaunchedEffect waits 1.5 s and calls the next button's onClick with false; taps call it
 * with true. Graph measures its own box into state, draws the curve as a polyline through
 * pointOnCurveByXInBoxPx, and offsets the dot and label from the point for the animated position.
 */
package com.valvonix.partners.start_screen.presentation.step3

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.valvonix.partners.R
import com.valvonix.partners.start_screen.presentation.StartScreenUiState
import com.valvonix.partners.start_screen.presentation.dimensions.LocalOnboardingDimensions
import com.valvonix.partners.start_screen.presentation.view.HighlightText
import com.valvonix.partners.start_screen.presentation.view.HighlightTextUiState
import com.valvonix.uikit.design_system.theme.AppThemeParam
import kotlin.math.roundToInt
import kotlinx.coroutines.delay

/**
 * The earnings step: a growth curve with the potential amount over a dot for the selected period,
 * the period buttons and the three points. While the animation plays, the selection moves on by
 * itself; a tap on a button stops it there.
 */
@Composable
internal fun StartScreenStep3(uiState: StartScreenUiState) {
    val dimensions = LocalOnboardingDimensions.current
    val buttons = uiState.graphicButton
    // indexOfFirst returns -1 when nothing is selected, so index 0 is used instead; with no
    // buttons, getOrNull(0) later yields null and the amount is empty.
    val selectedIndex = buttons.indexOfFirst { it.isSelected }.coerceAtLeast(0)

    // The effect restarts whenever the selected index changes, so each automatic step starts a
    // fresh 1500 ms wait. Clearing the play flag cancels a wait in progress.
    LaunchedEffect(uiState.isStep3AnimationPlay, selectedIndex) {
        if (uiState.isStep3AnimationPlay && buttons.isNotEmpty()) {
            delay(1500)
            // The index wraps past the last button: with 4 buttons, index 3 leads to index 0.
            val next = buttons[(selectedIndex + 1).floorMod(buttons.size)]
            // The second argument, false here and true for taps at the buttons row, tells the
            // handler which kind of selection this is.
            next.onClick(next, false)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.size(dimensions.topPadding))
        HighlightText(
            HighlightTextUiState(
                text = stringResource(R.string.start_onboarding_step3_title),
                style = dimensions.title(),
                substring = stringResource(R.string.start_onboarding_step3_title_paint)
            )
        )
        Spacer(Modifier.size(dimensions.dimensionsStep3.spaceBetweenTitleAndGraph))
        // The position is (selectedIndex + 1) / size: with 3 buttons, index 0 gives 1/3 and index
        // 2 gives 1.0, so the last button puts the dot at the right edge.
        Graph(
            amount = buttons.getOrNull(selectedIndex)?.amount.orEmpty(),
            position = if (buttons.isEmpty()) 0f else (selectedIndex + 1f) / buttons.size
        )
        Spacer(Modifier.size(dimensions.dimensionsStep3.spaceBetweenGraphAndButtonsDp))
        Row(horizontalArrangement = Arrangement.spacedBy(dimensions.dimensionsStep3.buttonSpace)) {
            buttons.forEach { button ->
                GraphicButton(
                    text = button.text,
                    isSelected = button.isSelected,
                    onClick = { button.onClick(button, true) }
                )
            }
        }
        Spacer(Modifier.size(dimensions.dimensionsStep3.spaceBetweenButtonsAndDescriptions))
        PointsStep3()
    }
}

/**
 * The curve fills the width at the viewbox's aspect ratio; position is the share of the width
 * where the dot sits on the curve.
 */
@Composable
private fun Graph(amount: String, position: Float) {
    val dimensions = LocalOnboardingDimensions.current
    val color = AppThemeParam.colors.controlsPrimaryActive
    // Width and height stay 0 until onSizeChanged runs, and both the drawing and the dot wait for
    // non-zero values.
    val widthState = remember { mutableIntStateOf(0) }
    val heightState = remember { mutableIntStateOf(0) }
    val labelWidth = remember { mutableFloatStateOf(0f) }
    // Changes of position slide over 600 ms, so the dot and label glide along the curve instead of
    // jumping.
    val animatedPosition by animateFloatAsState(position, tween(600), label = "position")

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .aspectRatio(VB_W / VB_H)
            .onSizeChanged { updateSizeStates(widthState, heightState, it) }
    ) {
        val width = widthState.intValue.toFloat()
        val height = heightState.intValue.toFloat()
        Canvas(modifier = Modifier.fillMaxSize()) {
            if (width > 0f && height > 0f) {
                val path = Path()
                // Sixty-one samples from x = 0 to x = width make the polyline; on a 300 px box,
                // step 30 samples x = 150.
                for (step in 0..60) {
                    val pt = pointOnCurveByXInBoxPx(width * step / 60f, width, height)
                    if (step == 0) path.moveTo(pt.x, pt.y) else path.lineTo(pt.x, pt.y)
                }
                // The stroke width is converted to pixels inside the draw scope.
                drawPath(path, color, style = Stroke(width = 3.dp.toPx()))
            }
        }
        if (width > 0f && height > 0f) {
            // The same curve function used for drawing places the dot, so the dot stays on the
            // drawn line.
            val point = pointOnCurveByXInBoxPx(width * animatedPosition, width, height)
            val dotSize = dimensions.dimensionsStep3.dotSize
            Box(
                modifier = Modifier
                    .offset { getProjectedGraphPoint(point, dotSize.toPx() / 2f) }
                    .size(dotSize)
                    .background(color, CircleShape)
            )
            // labelWidth comes from the layout of the "potential" text only. It is 0 on the first
            // frame, so the label starts at point.x until that text is measured.
            Column(
                modifier = Modifier.offset { getProjectedLabelPoint(point, labelWidth.floatValue / 2f) },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.start_onboarding_step3_potential),
                    color = AppThemeParam.colors.textSecondary,
                    style = dimensions.dimensionsStep3.textPotential(),
                    onTextLayout = { updateTextWidth(labelWidth, it) }
                )
                DrawAmount(amount)
            }
        }
    }
}

/**
 * Shows a dollar sign and the amount in separate styles, with their bottoms aligned.
 */
@Composable
private fun DrawAmount(text: String) {
    val dimensions = LocalOnboardingDimensions.current
    Row(verticalAlignment = Alignment.Bottom) {
        Text(
            text = "$",
            color = AppThemeParam.colors.absoluteWhite,
            style = dimensions.dimensionsStep3.textCurrency()
        )
        Text(
            text = text,
            color = AppThemeParam.colors.absoluteWhite,
            style = dimensions.dimensionsStep3.textAmount()
        )
    }
}

/**
 * The measured pixel size goes into state; Graph reads that state, which recomposes the dot and
 * label once the box has a size.
 */
private fun updateSizeStates(widthState: MutableIntState, heightState: MutableIntState, size: IntSize) {
    widthState.intValue = size.width
    heightState.intValue = size.height
}

/**
 * Stores the laid-out width of the text in pixels for centring the label.
 */
internal fun updateTextWidth(widthState: MutableFloatState, result: TextLayoutResult) {
    widthState.floatValue = result.size.width.toFloat()
}

// The dot is centred on the point.
private fun Density.getProjectedGraphPoint(point: Pt, radius: Float): IntOffset =
    IntOffset((point.x - radius).roundToInt(), (point.y - radius).roundToInt())

// The label is centred over the point and kept inside the graph's top edge.
private fun Density.getProjectedLabelPoint(point: Pt, halfWidth: Float): IntOffset =
    IntOffset((point.x - halfWidth).roundToInt(), (point.y - 96.dp.toPx()).coerceAtLeast(0f).roundToInt())
