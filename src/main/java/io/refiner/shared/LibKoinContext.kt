/*
 * Holds the container set by initShared; reading it earlier throws.
 */
package io.refiner.shared

import org.koin.core.KoinApplication

object LibKoinContext {
    lateinit var koinApp: KoinApplication
}
