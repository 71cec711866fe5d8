package io.refiner.shared.model

/**
 * statusBarHeight is in dp and goes with every request as mobile_statusbar_height.
 */
data class RefinerConfigs(
    val debugMode: Boolean,
    val statusBarHeight: Int,
)
