/*
 * Derives a verified flag from the stored integer count_verify_items. On first use of the object,
 * a background coroutine reads the count as a baseline, then flags verified once a later value
 * reaches baseline plus one.
 */
package com.valvonix.partners.domain.user.repository

import com.valvonix.partners.services.local_store.repository.DataStoreRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

object UserVerifyRepository : DataStoreRepository() {

    /**
     * Starts false, so readers see unverified until the collector emits.
     */
    private val userVerifyFlow = MutableStateFlow(false)

    init {
        // The user counts as verified once the stored count exceeds its initial value
        GlobalScope.launch(Dispatchers.IO) {
            // Baseline becomes 3 when the first value is null or absent, so 4 or more then reads
            // as verified.
            val count = getCountVerifyItems().firstOrNull() ?: 3
            getCountVerifyItems().filterNotNull().map { it >= count + 1 }.collectLatest { result ->
                userVerifyFlow.emit(result)
            }
        }
    }

    fun getCountVerifyItems() = getInt("count_verify_items")

    val isUserVerifyFlow: StateFlow<Boolean> get() = userVerifyFlow

    val isUserVerify get() = userVerifyFlow.value
}
