/*
 * Exposes whether the soft keyboard looks open as Compose state. The composable remembers one
 * state holder. A DisposableEffect keyed on the current view registers a global-layout listener,
 * which recomputes the state after each layout pass. Disposing the effect removes that listener,
 * and a new view causes a fresh registration.
 */
package com.valvonix.uikit.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView

@Composable
fun keyboardAsMutableState(): MutableState<Keyboard> {
    // Stays Closed until the first layout pass after registration says otherwise.
    val keyboardState = remember { mutableStateOf(Keyboard.Closed) }
    val view = LocalView.current

    DisposableEffect(key1 = view) {
        return@DisposableEffect registerKeyboardListener(view, keyboardState)
    }

    return keyboardState
}

// The keyboard counts as open when it hides more than 15% of the root view's height.
private fun updateKeyboardState(view: View, keyboardState: MutableState<Keyboard>) {
    val rect = Rect()
    view.getWindowVisibleDisplayFrame(rect)
    val screenHeight = view.rootView.height
    val keypadHeight = screenHeight - rect.bottom
    // With a root height of 2000 px and a visible frame ending at 1400, the keypad height is 600,
    // which is above 300, so the state becomes Opened.
    val isOpen = keypadHeight > screenHeight * 0.15
    keyboardState.value = if (isOpen) Keyboard.Opened else Keyboard.Closed
}

private fun registerKeyboardListener(view: View, keyboardState: MutableState<Keyboard>): DisposableEffectResult {
    val listener = ViewTreeObserver.OnGlobalLayoutListener {
        updateKeyboardState(view, keyboardState)
    }

    view.viewTreeObserver.addOnGlobalLayoutListener(listener)

    // Handing this back to DisposableEffect removes the listener when the composable leaves or the
    // view key changes, so no listener stays on the old observer.
    return object : DisposableEffectResult {
        override fun dispose() {
            view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }
}
