package com.valvonix.partners.common.ui

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.valvonix.partners.services.network_monitor.NetworkMonitorInteractor

@Composable
fun NoInternetScreen() {

    val interactor = remember { NetworkMonitorInteractor() }

    // The state is null until the flow emits, so nothing shows before the first value arrives.
    val noInternet = interactor
        .internetStateWithCheckBackgroundAppFlow()
        .collectAsState(null)

    // Only an explicit false shows the dialog. Null and true render nothing.
    if (noInternet.value == false) {

        // Swallow back presses while offline
        BackHandler {}

        // The dialog cannot be dismissed and leaves only when the value stops being false.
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
