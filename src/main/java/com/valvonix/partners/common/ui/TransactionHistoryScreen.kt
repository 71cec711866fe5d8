/*
 * Renders WebViewScreen with the fixed WebViewParams.TransactionHistory entry; it takes no
 * arguments and keeps no state.
 */
package com.valvonix.partners.common.ui

import androidx.compose.runtime.Composable

import com.valvonix.partners.webview.domain.entity.WebViewParams
import com.valvonix.partners.webview.presentation.webview.WebViewScreen

@Composable
fun TransactionHistoryScreen() {
    WebViewScreen(screenParams = WebViewParams.TransactionHistory)
}
