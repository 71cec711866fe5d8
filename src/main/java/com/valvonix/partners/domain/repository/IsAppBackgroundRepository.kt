/*
 * Holds one process-wide StateFlow telling whether the app is in background, where null means not
 * yet set or cleared.
 */
package com.valvonix.partners.domain.repository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

object IsAppBackgroundRepository {
    private val isAppBackgroundFlow: MutableStateFlow<Boolean?> = MutableStateFlow(null)

    /**
     * Returns the mutable flow itself, so callers can also write to it.
     */
    fun getIsAppBackgroundFlow(): MutableStateFlow<Boolean?> {
        return isAppBackgroundFlow
    }

    fun getIsAppBackground(): Boolean? {
        return isAppBackgroundFlow.value
    }

    fun clear() {
        isAppBackgroundFlow.update { null }
    }

    fun setIsAppBackground(isAppBackground: Boolean) {
        isAppBackgroundFlow.update { isAppBackground }
    }
}
