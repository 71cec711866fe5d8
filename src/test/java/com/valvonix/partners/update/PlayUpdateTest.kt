package com.valvonix.partners.update

import android.content.Context
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.valvonix.partners.awaitText
import com.valvonix.partners.runApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowApplicationPackageManager

/**
 * Installed from Google Play with a newer version there: the app offers Play's flexible update on its own, and once
 * the user accepts and it is downloaded, its snackbar's Update button has Play install it.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayUpdateTest.InstalledFromPlay::class, PlayUpdateTest.PlayStore::class])
class PlayUpdateTest {

    @Test
    fun anOptionalPlayUpdateIsOfferedAndInstalledOnceDownloaded() = runApp {
        val play = PlayStore.manager
        waitUntil(timeoutMillis = 15_000) { waitForIdle(); play.isConfirmationDialogVisible }
        play.userAcceptsUpdate()
        play.downloadStarts()
        play.downloadCompletes()
        awaitText("Update downloaded")
        onNodeWithText("Update").performClick()
        waitUntil { waitForIdle(); play.isInstallSplashScreenVisible }
    }

    /** The host's part: Google Play installed the app. */
    @Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
    class InstalledFromPlay : ShadowApplicationPackageManager() {
        @Implementation
        override fun getInstallSourceInfo(packageName: String): Any {
            setInstallSourceInfo(packageName, null, "com.android.vending")
            return super.getInstallSourceInfo(packageName)
        }
    }

    /** The Play Store is a host: the library's own fake stands in for it, with version 264960 to offer. */
    @Implements(AppUpdateManagerFactory::class)
    class PlayStore {
        companion object {
            val manager = FakeAppUpdateManager(RuntimeEnvironment.getApplication()).apply { setUpdateAvailable(264960) }

            @JvmStatic
            @Implementation
            fun create(context: Context): AppUpdateManager = manager
        }
    }
}
