/*
 * Keeps two composable lambdas as fields of a singleton object. One shows WebViewScreen with a
 * fixed custom title and URL. The other draws a 24 dp share icon tinted with the theme's secondary
 * active control colour.
 */
package com.valvonix.partners.webview.presentation.webview

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.valvonix.partners.R
import com.valvonix.partners.webview.domain.entity.WebViewParams
import com.valvonix.uikit.design_system.theme.AppThemeParam

@Suppress("FunctionName")
object ComposableSingletonsWebViewScreen {
    /**
     * Each lambda is built once, when the object initialises, so every reference to this field
     * reuses the same instance.
     */
    internal val `lambda$224677205` = composableLambdaInstance(
        224677205,
        false,
        @Composable {
            WebViewScreen(
                WebViewParams.Custom("Test WebView", "https://www.google.com")
            )
        }
    )

    /**
     * Holds only the icon content, so it can be passed to any slot that takes a composable lambda.
     */
    internal val `lambda$774130984` = composableLambdaInstance(
        774130984,
        false,
        @Composable {
            Icon(
                painter = painterResource(R.drawable.ic_ds_share),
                contentDescription = "",
                modifier = Modifier.size(24.dp),
                tint = AppThemeParam.colors.controlsSecondaryActive
            )
        }
    )
}
