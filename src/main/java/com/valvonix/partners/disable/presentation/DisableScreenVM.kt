/*
 * Backs the disable screen by building one UI state whose callbacks send clicks to the
 * coordinator: open the app, log out in an IO coroutine on the given scope, or open a link read
 * from string resources.
 */
package com.valvonix.partners.disable.presentation

import android.net.Uri
import com.valvonix.partners.R
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.coordinator.IAction
import com.valvonix.partners.domain.interactor.ResourceInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

class DisableScreenVM(val scope: CoroutineScope) {

  private val coordinatorInteractor = CoordinatorInteractor()
  private val resourceInteractor = ResourceInteractor()

  /**
   * The callbacks capture this VM, so they reach the interactors only when clicked.
   */
  private val _uiState: MutableStateFlow<DisableScreenUiState> = MutableStateFlow(initState())
  /**
   * Callers receive the same mutable flow, not a read-only view.
   */
  val uiState: MutableStateFlow<DisableScreenUiState> = _uiState

//  ----------------------------- init -----------------------------

  private fun initState(): DisableScreenUiState = DisableScreenUiState(
    onClickValvonixApp = ::onClickValvonixApp,
    onClickLogOut = { scope.launch(Dispatchers.IO) { coordinatorInteractor.logout() } },
    onClickTerms = ::onClickTerms
  )

  //  ----------------------------- UI ev -----------------------------

  private fun onClickValvonixApp() {
    coordinatorInteractor.openValvonixApp()
  }

  private fun onClickTerms() {
    val url = resourceInteractor.getStringResource(R.string.disable_screen_subtitle_link_value)
    // The resource string is parsed into a Uri, then handed to the coordinator as an action.
    coordinatorInteractor.doAction(IAction.Uri(Uri.parse(url)))
  }
}
