/*
 * Holds the latest payment-system state in a process-wide StateFlow that starts as null until the
 * first update.
 */
package com.valvonix.partners.domain.payment_system.repository

import androidx.compose.runtime.internal.StabilityInferred
import com.valvonix.partners.profile.domain.entity.Helper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@StabilityInferred(parameters = 0)
object PaymentSystemStateRepository {
    private val _paymentSystemState = MutableStateFlow<Helper.StateProfileItem?>(null)
    val paymentSystemState: StateFlow<Helper.StateProfileItem?> = _paymentSystemState

    suspend fun updatePaymentSystemState(paymentSystemState: Helper.StateProfileItem) {
        // StateFlow drops a value equal to the current one, so collectors see no repeat.
        _paymentSystemState.emit(paymentSystemState)
    }
}
