/*
 * Points SDK components at the library's own container instead of global Koin.
 */
package io.refiner.shared

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface LibKoinComponent : KoinComponent {
    override fun getKoin(): Koin = LibKoinContext.koinApp.koin
}
