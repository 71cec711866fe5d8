/*
 * Hosts the shared update content inside a padded column for the Google Play flow. It builds one
 * view model per composition from a composition-bound coroutine scope, then reads its state flow
 * and hands the state's onClick to the button. Taps therefore start coroutines that live only
 * while this composable stays in the composition.
 */
package com.valvonix.partners.update_app.presentation.view.google_play

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.valvonix.partners.update_app.presentation.view.bottom_sheet.ForceUpdateMainBottomSheet

@Composable
fun ForceUpdateGpBottomSheet() {
    val scope = rememberCoroutineScope()

    // remember keeps the same view model across recompositions, and because it captures this
    // scope, its launched update work is cancelled when the sheet leaves composition.
    val viewModel = remember { ForceUpdateGpVM(scope) }
    val uiState: ForceUpdateGpUiState by viewModel.uiState.collectAsState()

    // The 100dp minimum height and the navigation bar padding keep the button clear of the system
    // navigation bar.
    Column(
        modifier = Modifier
            .defaultMinSize(minHeight = 100.dp)
            .navigationBarsPadding()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ForceUpdateMainBottomSheet(
            onClick = uiState.onClick
        )
    }
}
