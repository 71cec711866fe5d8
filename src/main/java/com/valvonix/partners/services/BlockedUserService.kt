/*
 * Watches the stored blocked-user flag in a coroutine on the IO dispatcher, started in the
 * constructor, and forces navigation to the blocked-user screen each time the flag emits true.
 */
package com.valvonix.partners.services

import com.valvonix.partners.coordinator.ComposeScreen
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.services.local_store.interactor.UserDataStoreInteractor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class BlockedUserService {
    private val coroutineScope = CoroutineScope(Dispatchers.IO)
    private val userDataStoreInteractor = UserDataStoreInteractor()
    private val coordinatorInteractor = CoordinatorInteractor()

    init {
        coroutineScope.launch {
            // `it == true` also drops false and null emissions, so an unblocked user is never
            // navigated.
            userDataStoreInteractor.isBlockedUserFlow
                .filter { it == true }
                .collectLatest {
                    // collectLatest cancels a navigation call that is still running if another
                    // true arrives.
                    coordinatorInteractor.forceNavigate(ComposeScreen.BlockedUser, true)
                }
        }
    }
}
