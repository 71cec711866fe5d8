/*
 * Draws a full-screen dimmed overlay with a rounded-rectangle cutout around one on-screen element,
 * and shows a persistent Material3 rich tooltip beside it with step text, a message and up to two
 * buttons. The stateless TooltipScreen(uiState) takes all geometry from uiState.viewData. The
 * Canvas uses those values directly as draw coordinates, while the tooltip's anchor box converts
 * them with pxToDpFloat and mirrors the x position in right-to-left layouts. The no-argument
 * TooltipScreen builds a TooltipScreenVM on a composition coroutine scope and passes its collected
 * uiStateFlow into the stateless overload. TooltipContent lays out the tooltip body and forwards
 * button clicks to the optional callbacks held in the state.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.valvonix.partners.common.tooltip

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.RichTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipAnchorPosition
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.button.Button
import com.valvonix.uikit.design_system.view.button.ButtonSize
import com.valvonix.uikit.design_system.view.button.ButtonState
import com.valvonix.uikit.design_system.view.button.ButtonStateUI
import com.valvonix.uikit.design_system.view.button.ButtonStyle
import com.valvonix.uikit.utils.pxToDpFloat

@Composable
private fun TooltipContent(
    stepText: String,
    message: String,
    actionText: String?,
    closeText: String?,
    onClickAction: () -> Unit,
    onClickClose: () -> Unit,
) {

    // The padding comes from the first character of stepText: an even digit gives 16.dp, while an
    // odd digit or any non-digit gives 17.dp. For example, "4/6" gives 16.dp, "3/6" gives 17.dp
    // and "A" gives 17.dp, because digitToIntOrNull returns null for non-digits and null == true
    // is false.
    val topPadding = if (stepText[0].digitToIntOrNull()?.let { it % 2 == 0 } == true) {
        16.dp
    } else {
        17.dp
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = topPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            text = stepText,
            style = AppThemeParam.typography.caption1,
            color = AppThemeParam.colors.textSecondary,
            textAlign = TextAlign.Start
        )
        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = message,
            style = AppThemeParam.typography.footnote,
            color = AppThemeParam.colors.textHeadline,
            textAlign = TextAlign.Start
        )
        Spacer(modifier = Modifier.height(12.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The close button is emitted only when closeText is non-null; otherwise the row holds
            // just the action button.
            closeText?.let {
                Button(
                    state = ButtonStateUI(
                        text = it,
                        modifier = Modifier,
                        size = ButtonSize.M,
                        style = ButtonStyle.GHOST,
                        state = ButtonState.DEFAULT,
                        onClick = onClickClose,
                    )
                )
            }
            // The weighted spacer takes all leftover width, which pushes the action button to the
            // row's end edge whether or not the close button is present.
            Spacer(modifier = Modifier.weight(1f))
            Button(
                state = ButtonStateUI(
                    text = actionText,
                    modifier = Modifier,
                    size = ButtonSize.M,
                    style = ButtonStyle.FILL,
                    state = ButtonState.DEFAULT,
                    onClick = onClickAction,
                )
            )
        }
    }
}

/**
 * This entry point owns the view model. remember keeps one TooltipScreenVM across recompositions,
 * and the scope it receives is cancelled when this composable leaves composition.
 */
@Composable
fun TooltipScreen() {
    val scope = rememberCoroutineScope()
    val vm = remember { TooltipScreenVM(scope) }
    // Each new value emitted by uiStateFlow recomposes the stateless overload below with the
    // latest state.
    val uiState by vm.uiStateFlow.collectAsState()

    TooltipScreen(uiState)
}

@Composable
fun TooltipScreen(uiState: TooltipScreenUiState) {
    // setup tooltip
    val tooltipBoxState = rememberTooltipState(
        isPersistent = true,
        initialIsVisible = false,
    )

    // The overlay colour is read here in composition and captured by the Canvas draw lambda below.
    val overlayColor = AppThemeParam.colors.backgroundOverlay

    // The effect is keyed on visibility, so it runs at first composition, when the tooltip starts
    // hidden, and shows it. It runs again whenever the tooltip becomes hidden, for example after a
    // dismiss, so the tooltip is shown again straight away.
    LaunchedEffect(tooltipBoxState.isVisible) {
        if (!tooltipBoxState.isVisible) {
            tooltipBoxState.show()
        }
    }

    // Modifier.offset shifts toward the end edge in RTL, so x is the distance from the screen's
    // right edge to the box's right edge. That distance is half width − offsetX − sizeX + half
    // width, that is, screen width − offsetX − sizeX. For example, with screenWidthDp 360 and
    // converted offsetX 40 and sizeX 100, the result is 180 − 40 − 100 + 180 = 220, which puts the
    // box's right edge at 360 − 220 = 140 = 40 + 100.
    val directionOffsetX = if (LocalLayoutDirection.current == LayoutDirection.Rtl) {
        val screenDpWidth = LocalConfiguration.current.screenWidthDp / 2f
        screenDpWidth - uiState.viewData.offsetX.toInt().pxToDpFloat() - uiState.viewData.sizeX.pxToDpFloat() + screenDpWidth
    } else {
        uiState.viewData.offsetX.toInt().pxToDpFloat()
    }

    // Under-element mode starts the anchor box at the very top of the screen; otherwise the box
    // starts at the element's own top.
    val directionOffsetY = if (uiState.showTooltipUnderElement) {
        0f
    } else {
        uiState.viewData.offsetY.toInt().pxToDpFloat()
    }

    // Under-element mode makes the box tall enough to reach from the screen top to the element's
    // bottom edge (offsetY + sizeY). Otherwise it takes the element's own height, so in both modes
    // the box's bottom matches the element's bottom.
    val directionSizeY = if (uiState.showTooltipUnderElement) {
        uiState.viewData.offsetY.toInt().pxToDpFloat() + uiState.viewData.sizeY.pxToDpFloat()
    } else {
        uiState.viewData.sizeY.pxToDpFloat()
    }

    // The tap-swallowing area covers the whole screen, including the cutout, so taps on the
    // highlighted element itself are consumed too.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                // Swallows taps so they do not reach the content below the overlay
                detectTapGestures(
                    onTap = {}
                )
            },
        contentAlignment = Alignment.TopStart
    ) {
        // The path is a rounded rectangle traced clockwise from the left edge just below the
        // top-start corner, and each corner uses its own radius. The viewData values are used
        // unconverted as DrawScope pixels. For example, offsetX 100, offsetY 200, sizeX 300, sizeY
        // 80 and all radii 16 give a shape spanning x 100..400 and y 200..280. In that case the
        // top-left arc sits in Rect(100, 200, 132, 232), because the −radius and +radius terms in
        // its top cancel out.
        Canvas(
            modifier = Modifier.fillMaxSize(),
            onDraw = {
                val viewData = uiState.viewData
                val path = Path().apply {
                    reset()

                    // Начальная точка (с отступом от левого верхнего угла)
                    moveTo(
                        x = viewData.offsetX,
                        y = viewData.offsetY + viewData.topStartCornerRadius,
                    )

                    // Левый верхний угол
                    arcTo(
                        rect = Rect(
                            left = viewData.offsetX,
                            top = viewData.offsetY - viewData.topStartCornerRadius + viewData.topStartCornerRadius,
                            right = viewData.offsetX + viewData.topStartCornerRadius * 2,
                            bottom = viewData.offsetY + viewData.topStartCornerRadius + viewData.topStartCornerRadius,
                        ),
                        startAngleDegrees = 180f,
                        sweepAngleDegrees = 90f,
                        forceMoveTo = false
                    )

                    // Верхняя сторона
                    lineTo(
                        x = viewData.offsetX + viewData.sizeX - viewData.topEndCornerRadius,
                        y = viewData.offsetY
                    )

                    // Правый верхний угол
                    arcTo(
                        rect = Rect(
                            left = viewData.offsetX + viewData.sizeX - viewData.topEndCornerRadius - viewData.topEndCornerRadius,
                            top = viewData.offsetY,
                            right = viewData.offsetX + viewData.sizeX,
                            bottom = viewData.offsetY + viewData.topEndCornerRadius * 2,
                        ),
                        startAngleDegrees = -90f,
                        sweepAngleDegrees = 90f,
                        forceMoveTo = false
                    )

                    // Правая сторона
                    lineTo(
                        x = viewData.offsetX + viewData.sizeX,
                        y = viewData.offsetY + viewData.sizeY - viewData.bottomEndCornerRadius
                    )

                    // Правый нижний угол
                    arcTo(
                        rect = Rect(
                            left = viewData.offsetX + viewData.sizeX - viewData.bottomEndCornerRadius * 2,
                            top = viewData.offsetY + viewData.sizeY - viewData.bottomEndCornerRadius * 2,
                            right = viewData.offsetX + viewData.sizeX,
                            bottom = viewData.offsetY + viewData.sizeY,
                        ),
                        startAngleDegrees = 0f,
                        sweepAngleDegrees = 90f,
                        forceMoveTo = false
                    )

                    // Нижняя сторона
                    lineTo(
                        x = viewData.offsetX + viewData.bottomStartCornerRadius,
                        y = viewData.offsetY + viewData.sizeY
                    )

                    // Левый нижний угол
                    arcTo(
                        rect = Rect(
                            left = viewData.offsetX,
                            top = viewData.offsetY + viewData.sizeY - viewData.bottomStartCornerRadius * 2,
                            right = viewData.offsetX + viewData.bottomStartCornerRadius * 2,
                            bottom = viewData.offsetY + viewData.sizeY,
                        ),
                        startAngleDegrees = 90f,
                        sweepAngleDegrees = 90f,
                        forceMoveTo = false
                    )

                    // Возвращаемся к начальной точке с учетом радиуса
                    lineTo(
                        x = viewData.offsetX,
                        y = viewData.offsetY + viewData.topStartCornerRadius,
                    )

                    close()
                }

                // Overlay everywhere except the highlighted element
                clipPath(path = path, clipOp = ClipOp.Difference) {
                    // With ClipOp.Difference, drawRect fills the whole canvas except the inside of
                    // the path, which leaves a clear hole over the element.
                    drawRect(brush = SolidColor(overlayColor))
                }
            }
        )
        // Positioned Look UI Elements (tooltip view)
        Box(
            modifier = Modifier
                .offset(x = directionOffsetX.dp, y = directionOffsetY.dp)
                .size(width = uiState.viewData.sizeX.pxToDpFloat().dp, height = directionSizeY.dp)
                .background(Color.Transparent),
            contentAlignment = Alignment.TopStart
        ) {
            // The position provider places the tooltip below its anchor with 18.dp of spacing.
            val tooltipPositionProvider = TooltipDefaults.rememberTooltipPositionProvider(
                TooltipAnchorPosition.Below,
                18.dp,
            )
            // The persistent state created above means the tooltip is not hidden on a timeout, and
            // its visibility is driven only by tooltipBoxState and the effect above. The anchor
            // content is empty, so nothing is drawn inside the sized box itself. Both click
            // lambdas use ?.invoke, so a null callback in the state makes its button do nothing.
            TooltipBox(
                positionProvider = tooltipPositionProvider,
                state = tooltipBoxState,
                tooltip = {
                    RichTooltip(
                        modifier = Modifier
                            .padding(uiState.paddingValues)
                            .width(248.dp),
                        caretShape = TooltipDefaults.caretShape(),
                        shape = RoundedCornerShape(16.dp),
                        colors = TooltipDefaults.richTooltipColors(
                            containerColor = AppThemeParam.colors.backgroundPrimaryElevated,
                            contentColor = AppThemeParam.colors.textHeadline,
                            titleContentColor = AppThemeParam.colors.textHeadline,
                            actionContentColor = AppThemeParam.colors.textHeadline,
                        ),
                        tonalElevation = 0.dp,
                        shadowElevation = 0.dp,
                        text = {
                            TooltipContent(
                                stepText = uiState.stepText,
                                message = uiState.message,
                                actionText = uiState.actionText,
                                closeText = uiState.closeText,
                                onClickAction = { uiState.onClickAction?.invoke() },
                                onClickClose = { uiState.onClickClose?.invoke() },
                            )
                        },
                    )
                },
                content = {},
            )
        }
    }
}
