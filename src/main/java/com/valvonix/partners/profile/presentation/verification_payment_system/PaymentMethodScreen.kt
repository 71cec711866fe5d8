/*
 * Shows the payment method page by passing the fixed WebViewParams.PaymentMethod value to the
 * shared WebViewScreen composable.
 */
package com.valvonix.partners.profile.presentation.verification_payment_system

import androidx.compose.runtime.Composable
import com.valvonix.partners.webview.domain.entity.WebViewParams
import com.valvonix.partners.webview.presentation.webview.WebViewScreen

@Composable
fun PaymentMethodScreen() {
    WebViewScreen(WebViewParams.PaymentMethod)
}
