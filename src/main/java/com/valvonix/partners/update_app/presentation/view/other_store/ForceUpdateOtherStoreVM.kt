/*
 * Builds the update action for the other-store force-update sheet and exposes it through a state
 * flow. On click it reads the source update type and builds two ACTION_VIEW intents. It passes
 * both to the coordinator as one ordered list.
 */
package com.valvonix.partners.update_app.presentation.view.other_store

import android.content.Intent
import android.net.Uri

import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.coordinator.IAction
import com.valvonix.partners.update_app.domain.interactor.CheckUpdateInteractor

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ForceUpdateOtherStoreVM {

    private val coordinatorInteractor: CoordinatorInteractor = CoordinatorInteractor()
    private val checkUpdateInteractor: CheckUpdateInteractor = CheckUpdateInteractor

    private val _uiState = MutableStateFlow(
        ForceUpdateOtherStoreUiState(
            onClick = ::onClickUpdate,
        )
    )
    val uiState: StateFlow<ForceUpdateOtherStoreUiState> = _uiState

    private fun onClickUpdate() {
        val sourceUpdateType = checkUpdateInteractor.getSourceUpdateType()
        val ourSite = Intent().apply {
            action = Intent.ACTION_VIEW
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The package id is added with no separator, so uri must already end with whatever
            // should come right before it.
            data = Uri.parse(sourceUpdateType.uri + "com.valvonix.partners")
        }
        val webSite = Intent().apply {
            action = Intent.ACTION_VIEW
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            data = Uri.parse(sourceUpdateType.webSite)
        }
        // The store intent comes before the web site intent. Which of them starts is left to the
        // coordinator.
        coordinatorInteractor.doAction(IAction.Intent(intents = listOf(ourSite, webSite)))
    }
}
