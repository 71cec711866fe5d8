/*
 * Shows the Chat2Desk chat by passing the predefined WebViewParams.Chat2Desk value to the shared
 * WebViewScreen composable.
 */
package com.valvonix.partners.chat.presentation

import androidx.compose.runtime.Composable
import com.valvonix.partners.webview.domain.entity.WebViewParams
import com.valvonix.partners.webview.presentation.webview.WebViewScreen

@Composable
fun Chat2DeskScreen() {
    WebViewScreen(WebViewParams.Chat2Desk)
}
