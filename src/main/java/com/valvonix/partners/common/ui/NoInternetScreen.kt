/*
 * Blocks the UI with a full-screen dialog while the network monitor reports no connection.
 * NoInternetScreen collects the monitor's flow, and only when the value is exactly false does it
 * add an empty back handler and show a dialog that cannot be dismissed. noInternetScaffoldContent
 * builds that dialog's content.
 */
package com.valvonix.partners.common.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.valvonix.partners.R
import com.valvonix.partners.services.network_monitor.NetworkMonitorInteractor

@Composable
fun NoInternetScreen() {

    // remember creates the interactor once for this call site and reuses it across recompositions.
    val interactor = remember { NetworkMonitorInteractor() }

    val noInternet = interactor
        .internetStateWithCheckBackgroundAppFlow()
        .collectAsState(null)

    // The value starts as null before the first emission, so null and true both show nothing.
    if (noInternet.value == false) {

        // Swallow back presses while offline
        BackHandler {}

        // The empty onDismissRequest stops the dialog from closing on its own, and with platform
        // default width turned off it can span the whole window.
        Dialog(
            onDismissRequest = {},
            properties = DialogProperties(
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = false
            )
        ) {
            noInternetScaffoldContent()
        }
    }
}

/**
 * With zero content insets, the scaffold's padding is left unused; the error block sits at the top
 * start with 16dp side margins.
 */
@Composable
private fun noInternetScaffoldContent() =
    Scaffold(contentWindowInsets = WindowInsets(0, 0, 0, 0)) { padding ->
        Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        ErrorBlock(
            title = stringResource(R.string.no_internet_connection),
            subtitle = stringResource(R.string.error_no_internet_message)
        )
    }
    }
