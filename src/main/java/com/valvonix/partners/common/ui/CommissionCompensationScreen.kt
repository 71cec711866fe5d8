/*
 * Shows the commission compensation page by passing the fixed WebViewParams.CommissionCompensation
 * entry to the shared WebViewScreen.
 */
package com.valvonix.partners.common.ui

import androidx.compose.runtime.Composable
import com.valvonix.partners.webview.domain.entity.WebViewParams
import com.valvonix.partners.webview.presentation.webview.WebViewScreen

@Composable
fun CommissionCompensationScreen() {
    WebViewScreen(WebViewParams.CommissionCompensation)
}
