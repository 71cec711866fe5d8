/*
 * Holds one process-wide nullable update state that any instance can read as a StateFlow or
 * overwrite, because the flow lives in the companion object that all instances share.
 */
package com.valvonix.partners.update_app.domain.repository

import com.valvonix.partners.update_app.domain.entity.UpdateState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class CheckUpdateRepository {

    companion object {
        /**
         * Starts as null until setAvailableNewVersion is first called.
         */
        private val isAvailableNewVersion: MutableStateFlow<UpdateState?> = MutableStateFlow(null)
    }

    val availableNewVersion: StateFlow<UpdateState?> get() = isAvailableNewVersion

    fun setAvailableNewVersion(updateState: UpdateState?) {
        isAvailableNewVersion.update { updateState }
    }
}
