/*
 * Keeps the alert currently shown, plus three animated values that fade the scrim and content in
 * and scale the content up from 0.98. show sets the alert and runs all three animations at once.
 * hide reverses them and clears the alert only after they finish.
 */
package com.valvonix.partners.coordinator

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.valvonix.uikit.design_system.view.alert.state.AlertUiState
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

@Stable
class InTreeAlertState {
    private val scrimAlpha = Animatable(0f)
    private val contentAlpha = Animatable(0f)
    private val contentScale = Animatable(0.98f)

    var current by mutableStateOf<AlertUiState?>(null)
        private set

    internal fun getScrimAlphaValue(): Float = scrimAlpha.value.coerceIn(0f, 1f)
    internal fun getContentAlphaValue(): Float = contentAlpha.value.coerceIn(0f, 1f)
    internal fun getContentScaleValue(): Float = contentScale.value.coerceIn(0.98f, 1f)

    /**
     * True while an alert is set, or while content alpha stays above 0.001.
     */
    val isVisible: Boolean get() = current != null || contentAlpha.value > 0.001f

    suspend fun show(state: AlertUiState) {
        current = state
        coroutineScope {
            launch { scrimAlpha.animateTo(1f, tween(200)) }
            launch { contentAlpha.animateTo(1f, tween(200)) }
            launch { contentScale.animateTo(1f, tween(200)) }
        }
    }

    suspend fun update(state: AlertUiState) {
        current = state
        // Swaps the alert in place, and replays the entrance only when content is not yet nearly
        // fully shown (alpha below 0.99), for example during a fade-in.
        if (contentAlpha.value < 0.99f) {
            show(state)
        }
    }

    suspend fun hide() {
        coroutineScope {
            launch { scrimAlpha.animateTo(0f, tween(200)) }
            launch { contentAlpha.animateTo(0f, tween(200)) }
            launch { contentScale.animateTo(0.98f, tween(200)) }
        }
        // Cleared only after the fade-out completes, so the content still has an alert to draw
        // while it fades.
        current = null
    }
}
