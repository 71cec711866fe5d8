package io.refiner.shared

import io.refiner.shared.api.Environment

/**
 * What the platform tells the shared code about itself; every request carries platform, osVersion
 * and sdkVersion.
 */
interface AppInfo {
    val appId: String
    val environment: Environment
    val osVersion: String
    val platform: String
    val sdkVersion: String
}
