/*
 * Handles two broadcasts in the forced app update flow. A DownloadManager completion triggers
 * installation of the downloaded APK. A "try_install_apk" broadcast carries a PackageInstaller
 * status. STATUS_PENDING_USER_ACTION (-1) opens the APK in the system installer through the
 * coordinator. Success (0) needs no action, and any other status marks the download as failed.
 */
package com.valvonix.partners.services.receiver

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import com.valvonix.partners.coordinator.CoordinatorInteractor
import com.valvonix.partners.coordinator.IAction
import com.valvonix.partners.update_app.domain.entity.DownloadStatus
import com.valvonix.partners.update_app.domain.interactor.ForceUpdateApkInteractor
import timber.log.Timber

class DownloadCompletedReceiver : BroadcastReceiver() {

    /**
     * Lazy, so the interactors are built only when a broadcast first needs them.
     */
    private val forceUpdateApkInteractor by lazy { ForceUpdateApkInteractor() }
    private val coordinatorInteractor by lazy { CoordinatorInteractor() }

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent?.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
            // -1 is the default when the extra is absent, and such broadcasts are ignored.
            val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            if (downloadId != -1L) {
                Timber.d("Download with ID $downloadId finished!")
                forceUpdateApkInteractor.installApk()
            }
        } else if (intent?.action == "try_install_apk") {
            // -99 matches no branch, so a missing status is treated as a failure.
            val status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, -99)
            when (status) {
                -1 -> {
                    val fileUri = forceUpdateApkInteractor.getFileUri(context)
                    val intent1 = Intent(Intent.ACTION_VIEW)
                        .apply {
                            setDataAndType(fileUri, "application/vnd.android.package-archive")
                            // NEW_TASK is needed to start an activity from a non-activity context,
                            // and the read grant lets the installer open the file URI.
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }
                    coordinatorInteractor.doAction(IAction.Intent(intent1))
                }
                0 -> {}
                else -> forceUpdateApkInteractor.setDownloadStatus(DownloadStatus.FAILED)
            }
        }
    }
}
