/*
 * Shows a modal alert drawn inside the composition tree, driven by a stream of alert states.
 * CustomAlertDialog collects the flow into a remembered InTreeAlertState. It calls show, update or
 * hide depending on whether the emission is null and whether an alert is already visible.
 * InTreeAlertHost then reads that shared state to draw a dimming scrim and a centred card with an
 * optional title, an optional message and one or two action buttons.
 */
package com.valvonix.partners.coordinator

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.valvonix.uikit.design_system.theme.AppThemeParam
import com.valvonix.uikit.design_system.view.alert.state.AlertActionUiState
import com.valvonix.uikit.design_system.view.alert.state.AlertUiState
import com.valvonix.uikit.utils.testTagAndId

import kotlinx.coroutines.flow.Flow

@Composable
fun CustomAlertDialog(flowAlert: Flow<AlertUiState?>) {
    // Remembered, so the same state object survives recompositions and every emission updates one
    // holder.
    val inTreeAlertState = rememberInTreeAlertState()

    // Keyed on the flow instance: passing a different Flow cancels the old collection and starts a
    // new one, while recompositions with the same flow keep the running collector.
    LaunchedEffect(flowAlert) {
        flowAlert.collect { alertUiState ->
            if (alertUiState != null) {
                // A non-null alert that arrives while one is visible replaces it through update
                // instead of going through show again.
                if (inTreeAlertState.isVisible) {
                    inTreeAlertState.update(alertUiState)
                } else {
                    inTreeAlertState.show(alertUiState)
                }
            } else {
                // A null emission is the only way this collector asks the state to hide the alert.
                inTreeAlertState.hide()
            }
        }
    }

    InTreeAlertHost(state = inTreeAlertState)
}

@Composable
fun InTreeAlertHost(
    state: InTreeAlertState,
    modifier: Modifier = Modifier,
) {
    // With no current alert nothing is composed at all: no scrim, no card and no back handler.
    val alert = state.current ?: return
    // Back presses are intercepted only while visible and dismissible, and they run the same
    // callback as a tap on the scrim, so alerts without onClickOutside cannot be dismissed with
    // Back.
    BackHandler(enabled = state.isVisible && alert.onClickOutside != null) { alert.onClickOutside?.invoke() }

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The scrim fills the host and its opacity comes from the state inside graphicsLayer, so
        // the value is applied on the layer rather than passed as a composition parameter.
        Box(
            modifier = Modifier
                .matchParentSize()
                .graphicsLayer { alpha = state.getScrimAlphaValue() }
                .background(Color.Black.copy(alpha = 0.32f))
                // Swallows all pointer events so nothing behind the scrim receives them
                .pointerInput(Unit) {
                    // Keyed on Unit, this loop is started once and keeps consuming every pointer
                    // change for as long as the scrim is in the tree.
                    awaitPointerEventScope {
                        while (true) {
                            val event = awaitPointerEvent()
                            event.changes.forEach { change -> change.consume() }
                        }
                    }
                }
                .then(
                    if(alert.onClickOutside != null) {
                        // Tap-to-dismiss is attached only when a callback exists, with no ripple
                        // on the dark backdrop.
                        Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { alert.onClickOutside?.invoke() },
                        )
                    } else Modifier
                ),
        )

        // The card keeps 24dp from the host edges and is held between 280dp and 560dp wide. Its
        // empty clickable takes taps on the card itself, so they are not handled as taps outside.
        Surface(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(24.dp)
                .widthIn(min = 280.dp, max = 560.dp)
                .graphicsLayer {
                    // Alpha and scale are read from the state at layer time; using one scale value
                    // for both axes keeps the card's proportions.
                    alpha = state.getContentAlphaValue()
                    scaleX = state.getContentScaleValue()
                    scaleY = state.getContentScaleValue()
                }
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { },
                ),
            shape = RoundedCornerShape(20.dp),
            color = AppThemeParam.colors.backgroundModal,
            tonalElevation = 0.dp,
        ) {
            Column(
                modifier = Modifier.padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The 16dp gap is added only together with a title, so an alert without a title
                // starts straight with the message.
                alert.title?.let { title ->
                    Text(
                        text = title,
                        modifier =Modifier.testTagAndId("Alert.Title.Text").fillMaxWidth(),
                        color = AppThemeParam.colors.textHeadline,
                        textAlign = TextAlign.Start,
                        style = AppThemeParam.typography.title2SemiBold
                    )

                    Spacer(modifier = Modifier.height(16.dp))
                }

                // A message is followed by 24dp before the buttons; without one, the buttons sit
                // directly below the title.
                alert.message?.let { message ->
                    Text(
                        text = message,
                        modifier =Modifier.testTagAndId("Alert.Message.Text").fillMaxWidth(),
                        color = AppThemeParam.colors.textPrimary,
                        textAlign = TextAlign.Start,
                        style = AppThemeParam.typography.footnote
                    )

                    Spacer(modifier = Modifier.height(24.dp))
                }

                // The buttons are packed to the right edge. The optional action2 sits to the left
                // of action1 with an 8dp gap, and action1 is always shown.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ){
                    alert.action2?.let { actionState2 ->
                        ActionButton(state = actionState2)
                        Spacer(modifier = Modifier.width(8.dp))
                    }

                    ActionButton(state = alert.action1)
                }
            }
        }
    }
}

/**
 * The state lives only as long as this call site stays in the composition.
 */
@Composable
fun rememberInTreeAlertState(): InTreeAlertState = remember { InTreeAlertState() }

@Composable
private fun ActionButton(state: AlertActionUiState) {
    // Test tags are built from the action's tag, for example "Alert.Ok" gives
    // "Alert.Ok.TextButton" for the button and "Alert.Ok.Text" for its label.
    TextButton(
        onClick = state.onClick,
        modifier = Modifier.testTagAndId(state.testTag+".TextButton"),
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 10.dp),
    ) {
        val modifier = Modifier.testTagAndId(state.testTag+".Text")
        // isBold only switches between the semibold and regular subhead styles; the colour stays
        // the branded accent either way.
        val style = if(state.isBold) AppThemeParam.typography.subheadSemiBold else AppThemeParam.typography.subhead

        Text(
            text = state.label,
            modifier = modifier,
            color = AppThemeParam.colors.accentBranded,
            textAlign = TextAlign.Start,
            style = style
        )
    }
}
