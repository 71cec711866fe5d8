/*
 * Turns the payment-instrument list fetched from the remote repository into one verification
 * state, stores it in the state repository and exposes the stored state as a flow. The object
 * holds no state of its own, so every caller shares the repositories' stored value. Collectors see
 * a new value only after updateStatePaymentSystem finishes a parse and writes it; a failed call
 * leaves the previous value in place.
 */
package com.valvonix.partners.domain.payment_system.interactor

import com.valvonix.partners.domain.payment_system.repository.PaymentSystemRemoteRepository
import com.valvonix.partners.domain.payment_system.repository.PaymentSystemStateRepository
import com.valvonix.partners.profile.domain.entity.Helper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import timber.log.Timber

object PaymentSystemInteractor {

    private val paymentSystemRemoteRepository = PaymentSystemRemoteRepository
    private val paymentSystemStateRepository = PaymentSystemStateRepository

    /**
     * Null values of the stored state are skipped, so a collector receives nothing until a
     * non-null state has been written.
     */
    val paymentSystemStateFlow: Flow<Helper.StateProfileItem>
        get() = paymentSystemStateRepository.paymentSystemState.filterNotNull()


    /**
     * Throws only on cancellation and otherwise returns one status, with PROCRASTINATION as the fallback whenever no
     * better status is found.
     */
    suspend fun updateStatePaymentSystem(): Helper.StateProfileItem {
        // Any thrown failure other than cancellation, including from the network call, is logged
        // and returns PROCRASTINATION without updating the stored state.
        return runCatching {
            val response = paymentSystemRemoteRepository.getPaymentInstruments()

            // Priority: SUCCESS, then PROCRASTINATION, PROCESSIONS, REJECT
            val status =
                if (response.isSuccessful) {
                    // Each of the four lookups re-reads the body, keeps JSON objects whose type is
                    // verification_pses, maps attributes.status to a state and searches for one
                    // target; the first lookup that finds its target ends the chain. Because new
                    // and unknown statuses also map to PROCRASTINATION, one such entry outranks
                    // any requested or rejected one. Example: [rejected, requested] has no SUCCESS
                    // or PROCRASTINATION, so the third lookup returns PROCESSIONS, while
                    // [rejected, new] returns PROCRASTINATION.
                    runCatching {
                        // A missing body, a missing data array or an empty array makes every
                        // lookup yield null, so the chain ends at the final PROCRASTINATION.
                        response.body()?.getAsJsonArray("data")?.filter { element ->
                            element.isJsonObject && element.asJsonObject.get("type")?.asString == "verification_pses"
                        }?.map { item ->
                            when (item.asJsonObject.getAsJsonObject("attributes")
                                .get("status").asString) {

                                "rejected" -> Helper.StateProfileItem.REJECT
                                "requested" -> Helper.StateProfileItem.PROCESSIONS
                                "accepted" -> Helper.StateProfileItem.SUCCESS
                                "new" -> Helper.StateProfileItem.PROCRASTINATION
                                else -> Helper.StateProfileItem.PROCRASTINATION
                            }
                        }?.find {
                            it == Helper.StateProfileItem.SUCCESS
                        } ?: response.body()?.getAsJsonArray("data")?.filter { element ->
                            element.isJsonObject && element.asJsonObject.get("type")?.asString == "verification_pses"
                        }?.map { item ->
                            when (item.asJsonObject.getAsJsonObject("attributes")
                                .get("status").asString) {

                                "rejected" -> Helper.StateProfileItem.REJECT
                                "requested" -> Helper.StateProfileItem.PROCESSIONS
                                "accepted" -> Helper.StateProfileItem.SUCCESS
                                "new" -> Helper.StateProfileItem.PROCRASTINATION
                                else -> Helper.StateProfileItem.PROCRASTINATION
                            }
                        }?.find {
                            it == Helper.StateProfileItem.PROCRASTINATION
                        } ?: response.body()?.getAsJsonArray("data")?.filter { element ->
                            element.isJsonObject && element.asJsonObject.get("type")?.asString == "verification_pses"
                        }?.map { item ->
                            when (item.asJsonObject.getAsJsonObject("attributes")
                                .get("status").asString) {

                                "rejected" -> Helper.StateProfileItem.REJECT
                                "requested" -> Helper.StateProfileItem.PROCESSIONS
                                "accepted" -> Helper.StateProfileItem.SUCCESS
                                "new" -> Helper.StateProfileItem.PROCRASTINATION
                                else -> Helper.StateProfileItem.PROCRASTINATION
                            }
                        }?.find {
                            it == Helper.StateProfileItem.PROCESSIONS
                        } ?: response.body()?.getAsJsonArray("data")?.filter { element ->
                            element.isJsonObject && element.asJsonObject.get("type")?.asString == "verification_pses"
                        }?.map { item ->
                            when (item.asJsonObject.getAsJsonObject("attributes")
                                .get("status").asString) {

                                "rejected" -> Helper.StateProfileItem.REJECT
                                "requested" -> Helper.StateProfileItem.PROCESSIONS
                                "accepted" -> Helper.StateProfileItem.SUCCESS
                                "new" -> Helper.StateProfileItem.PROCRASTINATION
                                else -> Helper.StateProfileItem.PROCRASTINATION
                            }
                        }?.find {
                            // This default is reached only when there is no verification_pses
                            // entry, since each mapped entry is one of the four states searched.
                            // Gson failures thrown as IllegalStateException or ClassCastException,
                            // such as data being an object rather than an array, also become
                            // PROCRASTINATION and are stored; any other exception goes to the
                            // outer handler.
                            it == Helper.StateProfileItem.REJECT
                        } ?: Helper.StateProfileItem.PROCRASTINATION

                    }.getOrElse { exception ->
                        when (exception) {
                            is IllegalStateException, is ClassCastException -> Helper.StateProfileItem.PROCRASTINATION
                            else -> throw exception
                        }
                    }
                } else Helper.StateProfileItem.PROCRASTINATION

            // The stored state is written only here, including the PROCRASTINATION given for an
            // unsuccessful response.
            paymentSystemStateRepository.updatePaymentSystemState(status)
            status
        }.getOrElse {
            // runCatching also catches coroutine cancellation, so it is rethrown to keep
            // cancelling the caller instead of being logged and turned into a status.
            if (it is CancellationException) throw it
            Timber.e("updateStatePaymentSystem error: ${it.stackTraceToString()}")

            Helper.StateProfileItem.PROCRASTINATION
        }
    }
}
