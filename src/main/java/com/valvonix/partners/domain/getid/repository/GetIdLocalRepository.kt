/*
 * Holds one nullable string in a process-wide state flow that starts at null, so every instance of
 * the class reads and writes the same value.
 */
package com.valvonix.partners.domain.getid.repository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class GetIdLocalRepository {
    suspend fun setGetId(getId: String?) {
        _getId.emit(getId)
    }

    companion object {
        private val _getId = MutableStateFlow<String?>(null)
        val getId: StateFlow<String?> = _getId

        const val DEFAULT_GET_ID = "v7-World-Photo"
    }
}
