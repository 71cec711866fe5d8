/*
 * Shows a web page screen. A view model is built from the screen parameters, and its UI state is
 * collected and passed to a screen container. The container's content shows an optional navigation
 * bar with back and share actions above an embedded web view. When the state holds an image, a
 * full-screen dialog with a photo viewer covers the page, and both dismissing it and its close
 * button call the state's close callback. Leaving the composition calls the state's web view
 * teardown callback.
 */
package com.valvonix.partners.webview.presentation.webview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.valvonix.partners.articles.presentation.detail.photoviewer.CustomPhotoViewer
import com.valvonix.partners.common.screen_container.ScreenContainer
import com.valvonix.partners.common.screen_container.ScreenContainerState
import com.valvonix.partners.webview.domain.entity.WebViewParams
import com.valvonix.partners.webview.presentation.view.webview.AndroidWebView
import com.valvonix.uikit.design_system.theme.AppTheme
import com.valvonix.uikit.design_system.view.nav_bar.NavBar
import com.valvonix.uikit.design_system.view.nav_bar.NavBarIconState
import com.valvonix.uikit.design_system.view.nav_bar.NavBarTitleState

@Composable
fun WebViewScreen(screenParams: WebViewParams) {
    val scope = rememberCoroutineScope()
    // Keyed on screenParams, so the same params reuse one view model across recompositions and new
    // params build a fresh one, which gets the composition-bound scope from the line above.
    val vm = remember(screenParams) { WebViewScreenVM(scope, screenParams) }
    val uiState by vm.uiState.collectAsState()

    // A null onBack becomes an empty lambda, so the container always gets a callable back handler.
    ScreenContainer(
        ScreenContainerState(
            false,
            bottomNavBarOuterUiState = uiState.bottomNavBarOuterUiState,
            onBack = uiState.onBack ?: {},
            content = { WebViewContent(uiState) },
        )
    )
}

@Composable
private fun WebViewContent(state: WebViewScreenUiState) {
    // With Unit as the key, the effect starts once when this content enters composition, and
    // onDispose runs when it leaves. The teardown is called on the state captured at that first
    // run.
    DisposableEffect(Unit) {
        onDispose {
            state.onDestroyValvonixWebView()
        }
    }
    Box(contentAlignment = Alignment.TopStart) {
        // With a visible bottom nav bar, only the status bar inset is padded. Otherwise both
        // system bar insets are padded.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .then(if (state.bottomNavBarOuterUiState.isVisible) Modifier.statusBarsPadding() else Modifier.systemBarsPadding()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // An empty title hides the whole nav bar, including the back arrow and the share
            // button.
            if (state.title.isNotEmpty()) {
                // The back arrow appears only when onBack is non-null, and the arrow's action is
                // that same callback.
                NavBar(
                    navBarIconState = state.onBack?.let(NavBarIconState::Arrow) ?: NavBarIconState.None,
                    navBarTitleState = NavBarTitleState.Texts(
                        title = state.title,
                        isTitleTextBig = true,
                        subTitleText = state.subtitle,
                        textAlign = state.textAlign,
                    ),
                    content = {
                        if (state.onClickShare != null) {
                            // The share button exists only when onClickShare is non-null, and that
                            // check lets it be invoked directly.
                            IconButton(
                                onClick = { state.onClickShare.invoke() },
                                enabled = true,
                                content = { Icon(imageVector = Icons.Default.Share, contentDescription = null) }
                            )
                        }
                    }
                )
            }
            AndroidWebView(state)
        }

        if (state.image != null) {
            // Setting usePlatformDefaultWidth to false lets the dialog span the full screen width
            // rather than the platform's default dialog width.
            Dialog(
                onDismissRequest = { state.onCloseImage() },
                properties = DialogProperties(
                    usePlatformDefaultWidth = false
                )
            ) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The factory runs when the Android view is created. The image is set and the
                    // close listener attached at that point, and the viewer's root view is what
                    // gets embedded.
                    AndroidView(
                        factory = { context ->
                            CustomPhotoViewer(context).apply {
                                state.image?.let { setImage(it) }
                                closeView.setOnClickListener { state.onCloseImage() }
                            }.view
                        },
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }
        }
    }
}

@Preview(
    name = "ru",
    locale = "ru",
    group = "WebViewScreen"
)
@Preview(
    name = "fa",
    locale = "fa",
    group = "WebViewScreen"
)
@Preview(
    name = "small ru",
    locale = "ru",
    widthDp = 360,
    group = "WebViewScreen"
)
@Preview(
    name = "large ru",
    locale = "ru",
    widthDp = 600,
    group = "WebViewScreen"
)
@Composable
private fun TestWebViewScreen() {
    AppTheme {
        // The preview feeds a Custom parameter with a title and a URL. All four preview
        // annotations above share this body and differ only in locale and width.
        WebViewScreen(WebViewParams.Custom("Test WebView", "https://www.google.com"))
    }
}
