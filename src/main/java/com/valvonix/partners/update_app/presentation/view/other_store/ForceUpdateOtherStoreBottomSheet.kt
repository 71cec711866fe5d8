/*
 * Shows the force-update bottom sheet for builds from other stores and routes its button to the
 * view model's update action. The view model lives as long as this composable stays in the
 * composition. Its state flow is collected, so a click runs the handler held by the current state.
 */
package com.valvonix.partners.update_app.presentation.view.other_store

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.valvonix.partners.update_app.presentation.view.bottom_sheet.ForceUpdateMainBottomSheet

@Composable
fun ForceUpdateOtherStoreBottomSheet() {
    // remember keeps one view model, and the interactors it creates, across recompositions instead
    // of building them again each time.
    val vm = remember { ForceUpdateOtherStoreVM() }
    val state by vm.uiState.collectAsState()
    Column(
        modifier = Modifier
            .defaultMinSize(minHeight = 100.dp)
            .navigationBarsPadding()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ForceUpdateMainBottomSheet(onClick = { state.onClick() })
    }
}
