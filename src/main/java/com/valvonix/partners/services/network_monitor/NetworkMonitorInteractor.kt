/*
 * Turns the shared connectivity store into internet-state flows that only report while the app is
 * in the foreground. It also lets callers write new states. Both flows read the same singleton
 * that setNetworkState writes to.
 */
package com.valvonix.partners.services.network_monitor

import com.valvonix.partners.domain.interactor.IsAppBackgroundInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.withIndex

class NetworkMonitorInteractor {
    private val networkMonitorRepository: NetworkMonitorRepository = NetworkMonitorRepository
    private val isAppBackgroundInteractor: IsAppBackgroundInteractor = IsAppBackgroundInteractor()

    /**
     * Null store values are skipped. combine re-pairs the latest connection value with each
     * background change. The result emits only after 1000 ms without a new value, and only when it
     * differs from the last emission.
     */
    fun internetStateWithCheckBackgroundAppFlow(): Flow<Boolean> =
        networkMonitorRepository
            .dataFlow
            .filterNotNull()
            .combine(isAppBackgroundInteractor.getIsAppBackgroundFlow()) { internetConnected, appInBackground ->
                Pair(internetConnected, appInBackground)
            }
            // States reported while the app is in the background are dropped
            .map {
                if (it.second) null else it.first
            }
            .filterNotNull()
            .debounce(1000)
            .distinctUntilChanged()

    fun internetStateWithoutFirstTrueFlow(): Flow<Boolean> = internetStateWithCheckBackgroundAppFlow()
        .withIndex()
        // Skip the initial "connected" emission
        .map {
            // The index counts emissions after debouncing, so only a first true is dropped: true,
            // false, true yields false, true, while a leading false still passes.
            if (it.index == 0 && it.value == true) null
            else it.value
        }
        .filterNotNull()


    fun setNetworkState(state: Boolean) {
        networkMonitorRepository.setData(state)
    }

}
