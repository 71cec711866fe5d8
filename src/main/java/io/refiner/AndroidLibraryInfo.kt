/*
 * Supplies fixed app identity, environment, platform and SDK version to the shared code; only the
 * OS version is read from the device.
 */
package io.refiner

import android.os.Build
import io.refiner.shared.AppInfo
import io.refiner.shared.api.Environment

object AndroidLibraryInfo : AppInfo {
    override val appId: String get() = "io.refiner"
    override val environment: Environment get() = Environment.PROD
    override val osVersion: String get() = Build.VERSION.RELEASE
    override val platform: String get() = "android"
    override val sdkVersion: String get() = "1.5.9"
}
