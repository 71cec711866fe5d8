/*
 * Bundles what a web page screen renders from (header text, the page URL, bottom bar state, the
 * live web view and a pending file-chooser callback) with the lambdas the screen calls for
 * actions, file picking, saving, sharing and closing an image.
 */
package com.valvonix.partners.webview.presentation.webview

import android.content.Context
import android.net.Uri
import android.webkit.ValueCallback
import androidx.compose.ui.text.style.TextAlign
import com.valvonix.partners.common.bottom_nav_bar.BottomNavBarOuterUiState
import com.valvonix.partners.coordinator.IAction
import com.valvonix.partners.webview.presentation.view.webview.ValvonixWebView

/**
 * onBack is nullable but, unlike onClickShare, has no default, so every construction must pass it,
 * even as null.
 */
data class WebViewScreenUiState(
    val title: String,
    val subtitle: String,
    val textAlign: TextAlign,
    val url: String,
    val bottomNavBarOuterUiState: BottomNavBarOuterUiState,
    val isRefreshedToken: Boolean = false,
    val onAction: (IAction) -> Unit,
    val valvonixWebView: ValvonixWebView? = null,
    val onSetValvonixWebView: (ValvonixWebView?) -> Unit,
    val onDestroyValvonixWebView: () -> Unit,
    val onShowFilePicker: (ValueCallback<Array<Uri>>?, List<String>) -> Unit,
    val valueCallback: ValueCallback<Array<Uri>>? = null,
    val saveImageToGallery: (Context, String) -> Unit,
    val onSaveFile: (String) -> Unit,
    val isHandleUrlNavigation: (String) -> Boolean,
    val onBack: (() -> Unit)?,
    val onClickShare: (() -> Unit)? = null,
    val image: String? = null,
    val onCloseImage: () -> Unit
)
