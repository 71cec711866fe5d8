package com.valvonix.partners

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowApplicationPackageManager

/**
 * The host's part: on a device the app is always installed, so its install source can be asked for from the
 * moment the Application starts; here it was installed from an APK, not from a store.
 */
@Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
class InstalledFromApk : ShadowApplicationPackageManager() {
    @Implementation
    override fun getInstallSourceInfo(packageName: String): Any {
        if (packageName == BuildConfig.APPLICATION_ID) setInstallSourceInfo(packageName, null, null)
        return super.getInstallSourceInfo(packageName)
    }
}
