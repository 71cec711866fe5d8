// Stand-in for the library ru.talvetro.reactivenetwork (a Flow port of ReactiveNetwork, not served by
// any registry): only what NetworkMonitorService calls.
package ru.talvetro.reactivenetwork

import kotlinx.coroutines.flow.Flow
import ru.talvetro.reactivenetwork.internet.observing.InternetObservingSettings

class ReactiveNetwork {
    /**
     * true while the settings' host accepts connections, checked as its strategy says; only
     * changes are emitted.
     */
    fun observeInternetConnectivity(settings: InternetObservingSettings): Flow<Boolean> =
        settings.strategy.observeInternetConnectivity(settings)
}
