/*
 * Shows snackbars one at a time from the interactor's snackbar flow. A launched effect collects
 * each non-null value and stores it as UI state. It then suspends until that snackbar ends, clears
 * the state and runs the matching callback. The host draws the stored state using the data of the
 * snackbar it is currently showing.
 */
package com.valvonix.partners.coordinator

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.valvonix.uikit.design_system.view.snackbar.Snackbar
import com.valvonix.uikit.design_system.view.snackbar.SnackbarUiState
import kotlinx.coroutines.flow.filterNotNull

@Composable
fun SnackBarCoordinator() {
    val coordinatorInteractor = remember { CoordinatorInteractor() }
    val snackBarFlow = coordinatorInteractor.snackBar
    val hostState = remember { SnackbarHostState() }
    var snackbarState by remember { mutableStateOf<SnackbarUiState?>(null) }

    // Collection restarts only when snackBarFlow is a different instance.
    LaunchedEffect(snackBarFlow) {
        snackBarFlow.filterNotNull().collect { value ->
            hostState.currentSnackbarData?.dismiss()
            snackbarState = SnackbarUiState(
                title = value.title,
                subTitle = value.subTitle,
                iconType = value.iconType,
                actionLabel = value.actionLabel,
                onAction = value.onAction,
                onDismiss = value.onDismiss,
                snackbarData = value.snackbarData,
                paddingValues = value.paddingValues
            )
            // With an indefinite duration this suspends until the snackbar is dismissed or its
            // action is taken. The next collected value waits until then. The message is empty
            // because the custom Snackbar draws its text from snackbarState.
            val result = hostState.showSnackbar(
                message = "",
                actionLabel = value.actionLabel,
                duration = SnackbarDuration.Indefinite
            )
            // clear previous snack state
            snackbarState = null
            // Callbacks run only after the state has been cleared.
            when (result) {
                SnackbarResult.Dismissed -> { value.onDismiss?.invoke() }
                SnackbarResult.ActionPerformed -> { value.onAction?.invoke() }
            }
        }
    }

    // Nothing is drawn while snackbarState is null. The copy swaps in the host's live snackbar
    // data.
    SnackbarHost(hostState = hostState) { snackBarData ->
        snackbarState?.let { uiState ->
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.BottomCenter
            ) {
                Snackbar(
                    uiState =
                    uiState.copy(snackbarData = snackBarData),
                )
            }
        }
    }
}
