/*
 * Shows a document verification screen driven by a view model's UI state. The public composable
 * builds the view model once, collects its state flow and hands each new state to the internal
 * overload, which only renders. When the state is not empty, that overload draws a back-arrow nav
 * bar and, beneath it, a box stacking a skeleton block, an optional status block and a loading
 * block.
 */
package com.valvonix.partners.profile.presentation.document.verify

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valvonix.partners.R
import com.valvonix.partners.common.bottom_nav_bar.BottomNavBarOuterUiState
import com.valvonix.partners.common.screen_container.ScreenContainer
import com.valvonix.partners.common.screen_container.ScreenContainerState
import com.valvonix.uikit.design_system.theme.AppTheme
import com.valvonix.uikit.design_system.view.nav_bar.NavBar
import com.valvonix.uikit.design_system.view.nav_bar.NavBarIconState
import com.valvonix.uikit.design_system.view.nav_bar.NavBarTitleState
import com.valvonix.uikit.design_system.view.status_block.StatusBlock
import com.valvonix.uikit.design_system.view.status_block.StatusBlockUiState

@Composable
fun DocumentVerifyScreen() {
    // This scope is cancelled when the composable leaves composition, so any coroutine the view
    // model runs in it stops then.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // remember has no keys, so one view model lives across recompositions and keeps the scope and
    // context from the first composition; a new one is built only after this call leaves and
    // re-enters composition.
    val vm = remember { DocumentVerifyScreenVM(scope, context) }
    // Each new value emitted by the flow triggers a recomposition with the updated state.
    val state by vm.uiStateFlow.collectAsState()
    // Overload resolution picks the internal stateless version that takes the state.
    DocumentVerifyScreen(state)
}

// region verify

@Preview("ru", group = "DocumentVerifyScreen", locale = "ru")
@Preview("fa", group = "DocumentVerifyScreen", locale = "fa")
@Preview("small ru", group = "DocumentVerifyScreen", widthDp = 360, locale = "ru")
@Preview("large ru", group = "DocumentVerifyScreen", widthDp = 600, locale = "ru")
@Composable
private fun TestDocumentVerifyScreen() = AppTheme(false, false) {
    defaultStateSurfacePreview()
}

/**
 * Each preview function renders in four configurations: ru and fa locales, plus ru at 360 and 600
 * dp widths.
 */
@Preview("ru", group = "DocumentVerifyScreen", locale = "ru")
@Preview("fa", group = "DocumentVerifyScreen", locale = "fa")
@Preview("small ru", group = "DocumentVerifyScreen", widthDp = 360, locale = "ru")
@Preview("large ru", group = "DocumentVerifyScreen", widthDp = 600, locale = "ru")
@Composable
private fun TestDocumentVerifyScreenCancelled() = AppTheme(false, false) {
    cancelledStateSurfacePreview()
}

@Preview("ru", group = "DocumentVerifyScreen", locale = "ru")
@Preview("fa", group = "DocumentVerifyScreen", locale = "fa")
@Preview("small ru", group = "DocumentVerifyScreen", widthDp = 360, locale = "ru")
@Preview("large ru", group = "DocumentVerifyScreen", widthDp = 600, locale = "ru")
@Composable
private fun TestDocumentVerifyScreenRejected() = AppTheme(false, false) {
    rejectedStateSurfacePreview()
}

// endregion

@Composable
internal fun DocumentVerifyScreen(state: DocumentVerifyScreenUiState) {
    // The same onBack lambda goes to the container and, below, to the nav bar arrow icon.
    ScreenContainer(
        ScreenContainerState(
            bottomNavBarOuterUiState = BottomNavBarOuterUiState(false),
            onBack = state.onBack,
            content = {
                if (!state.isEmpty) {
                    // systemBarsPadding insets the column so the nav bar and blocks stay clear of
                    // the status and navigation bars.
                    Column(
                        modifier = Modifier.fillMaxWidth().systemBarsPadding(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        NavBar(
                            NavBarIconState.Arrow(state.onBack),
                            NavBarTitleState.Texts(stringResource(R.string.verification_document_title))
                        )
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Box draws children in order, so the loading block sits above the
                            // status block, which sits above the skeleton. Each block takes its
                            // own flag from the state.
                            StatusBlock(StatusBlockUiState.Skeleton(state.isSkeleton, PaddingValues(16.dp)))
                            // A null statusBlock draws nothing between the skeleton and the
                            // loading block.
                            state.statusBlock?.let { StatusBlock(it) }
                            StatusBlock(StatusBlockUiState.Load(state.isLoading))
                        }
                    }
                }
            }
        )
    )
}
