/*
 * Shows the internal transfers screen by passing the InternalTransfers parameters to the shared
 * web view screen.
 */
package com.valvonix.partners.common.ui

import androidx.compose.runtime.Composable
import com.valvonix.partners.webview.domain.entity.WebViewParams
import com.valvonix.partners.webview.presentation.webview.WebViewScreen

@Composable
fun InternalTransfersScreen() {

    WebViewScreen(
        screenParams = WebViewParams.InternalTransfers
    )
}
