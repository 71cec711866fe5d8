/*
 * Opens any page in the shared WebViewScreen, passing the caller's url and title unchanged through
 * WebViewParams.Custom.
 */
package com.valvonix.partners.common.ui

import androidx.compose.runtime.Composable
import com.valvonix.partners.webview.domain.entity.WebViewParams
import com.valvonix.partners.webview.presentation.webview.WebViewScreen

@Composable
fun CustomWebView(url: String, title: String) {
    WebViewScreen(WebViewParams.Custom(url = url, title = title))
}
