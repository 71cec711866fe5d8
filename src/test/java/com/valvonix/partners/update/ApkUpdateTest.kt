/*
 * Exercises the forced update of an APK install using Robolectric's DownloadManager and package
 * manager shadows. Minimum version 264952 in the stub config puts the app under the update sheet.
 * The test waits for the single download request, writes a small file at its destination, marks it
 * successful and broadcasts completion for id 0. It then expects the app to start a view intent
 * for the APK through its FileProvider. The nested shadow answers a session commit with pending
 * user action, so the installer step goes on to ask the user.
 */
package com.valvonix.partners.update

import android.app.Application
import android.app.DownloadManager
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageInstaller
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.valvonix.partners.awaitText
import com.valvonix.partners.runApp
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowPackageInstaller

/**
 * The forced update of an app installed from an APK: Update downloads the APK with DownloadManager, and when the
 * download completes the app hands the file to the installer and opens it through its FileProvider.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ApkUpdateTest.InstallerAsksTheUser::class])
class ApkUpdateTest {

    @Test
    fun theDownloadedApkIsOpenedInTheInstaller() =
        runApp(prepare = { it.state.androidUsefulVersion = 264952 }) { stub ->
            awaitText("A new version of the app is available")
            onNodeWithText("Update").performClick()
            val app = ApplicationProvider.getApplicationContext<Application>()
            val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
            // waitForIdle in the loop lets the work started by the click run before each check of
            // the shadow's request count.
            waitUntil { waitForIdle(); downloads.requestCount == 1 }
            val request = shadowOf(downloads.getRequest(0))
            // The download URL is the stub's base URL followed by the downloads path and the APK
            // name.
            assertEquals(stub.url + "downloads/app-partners-prod-release.apk", request.uri.toString())
            // The shadow writes no file, so the test creates the destination's folders and file
            // itself, giving the app something to hand on.
            File(request.destination.path!!).apply { parentFile!!.mkdirs() }.writeText("apk")
            // With this status, the app's query for the download reports success.
            request.status = DownloadManager.STATUS_SUCCESSFUL
            awaitText("Update downloaded")

            // getRequest(0) above looked the request up by this same id, so id 0 names the
            // download the app enqueued.
            app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L))
            var install: Intent? = null
            waitUntil(timeoutMillis = 15_000) {
                waitForIdle()
                // Keeps the first started intent that has data, and stops draining once one has
                // been found.
                install = install ?: generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.data != null }
                install != null
            }
            // The file is exposed as a content URI under the provider's external_files path, with
            // the version code in its name.
            assertEquals("content://com.valvonix.partners.provider/external_files/Download/partners_app_264952.apk", install!!.data.toString())
            assertEquals("application/vnd.android.package-archive", install!!.type)
        }

    /** The host's part: an app that is not a store must have the user confirm the install it commits. */
    @Implements(PackageInstaller.Session::class)
    class InstallerAsksTheUser : ShadowPackageInstaller.ShadowSession() {
        /**
         * Instead of installing, sends the status receiver an intent with
         * STATUS_PENDING_USER_ACTION and request code 0.
         */
        @Implementation
        override fun commit(statusReceiver: IntentSender) = statusReceiver.sendIntent(
            RuntimeEnvironment.getApplication(), 0,
            Intent().putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_PENDING_USER_ACTION), null, null,
        )
    }
}
