/*
 * Downloads an update APK with the system DownloadManager into the app's external downloads
 * folder, polls it once a second, and installs it through a PackageInstaller session. Status and
 * progress are pushed into ForceUpdateApkRepository, and callers observe them through the
 * downloadStatus and progress flows. The download id is stored in AppDataStoreInteractor so a
 * later run can look the download up or remove it. Downloading, installing and deleting all
 * resolve the same path from the configured version.
 */
package com.valvonix.partners.update_app.domain.interactor

import android.app.DownloadManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.net.Uri
import android.os.Environment
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.valvonix.partners.R
import com.valvonix.partners.domain.config.interactor.ConfigInteractor
import com.valvonix.partners.services.local_store.interactor.AppDataStoreInteractor
import com.valvonix.partners.services.local_store.repository.AppDataStoreRepository
import com.valvonix.partners.services.receiver.DownloadCompletedReceiver
import com.valvonix.partners.update_app.domain.entity.DownloadStatus
import com.valvonix.partners.update_app.domain.repository.ForceUpdateApkRepository
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

class ForceUpdateApkInteractor {

    private val appDataStoreRepository = AppDataStoreRepository()
    private val forceUpdateApkRepository = ForceUpdateApkRepository()
    private val downloadManager = appDataStoreRepository
        .context
        .getSystemService(DownloadManager::class.java)

    private val dataStore = AppDataStoreInteractor()

    private val configInteractor = ConfigInteractor()

    companion object {
        // Read from a JVM system property, with the given URL used when the property is absent.
        val url: String = System.getProperty("partners.apk_url", "https://downloads.example/app-partners-prod-release.apk")
    }
    /**
     * Used as the DownloadManager destination, the install source and the delete target, so all
     * three refer to one file.
     */
    fun getFile(context: Context): File {
        return File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), getFileName())
    }

    fun getFileUri(context: Context): Uri {
        // The authority is the package name plus ".provider" and must match a FileProvider
        // declared for the app.
        return FileProvider.getUriForFile(
            context,
            context.packageName + ".provider",
            getFile(context),
        )
    }

    private fun getFileName(): String {
        // The name includes the configured version, so a config change between download and
        // install makes getFile point at a different file.
        return "partners_app_${configInteractor.config.options.androidUsefulVersion}.apk"
    }

    val downloadStatus: StateFlow<DownloadStatus>
        get() = forceUpdateApkRepository
            .downloadStatus

    val progress: SharedFlow<Int>
        get() = forceUpdateApkRepository.progress


    /**
     * Any exception, including a missing file, ends with the status set to FAILED rather than
     * being thrown to the caller.
     */
    fun installApk() {
        try {
            val file = getFile(appDataStoreRepository.context)

            val packageInstaller =
                appDataStoreRepository.context.packageManager.packageInstaller

            val sessionParams =
                PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)
            val sessionId = packageInstaller.createSession(sessionParams)

            val session = packageInstaller.openSession(sessionId)
            try {


            FileInputStream(file).use { inputStream ->
                val outputStream = session.openWrite(getFileName(), 0, file.length())


                outputStream.use {
                    inputStream.copyTo(it)
                    session.fsync(it)
                }
            }

            val intent =
                Intent(appDataStoreRepository.context, DownloadCompletedReceiver::class.java).apply {
                    action = "try_install_apk"
                }

            // The session id is used as the request code so each session gets its own
            // PendingIntent; the mutable flag lets the installer add its result extras to the
            // intent.
            val pendingIntent = PendingIntent.getBroadcast(
                appDataStoreRepository.context,
                sessionId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
            )

            // Commit returns at once; the install result arrives later as a "try_install_apk"
            // broadcast to DownloadCompletedReceiver.
            session.commit(pendingIntent.intentSender)
            } catch (e: Exception) {
                // A failed write abandons the session and rethrows, so the outer catch still sets
                // FAILED; finally closes the session on both paths.
                session.abandon()
                throw e
            } finally {
                session.close()
            }

        } catch (e: Exception) {
            setDownloadStatus(DownloadStatus.FAILED)
        }

    }

    /**
     * True only while DownloadManager still has a row for this id.
     */
    fun isExistWork(downloadWorkerId: Long): Boolean {
        val query = DownloadManager.Query()
            .setFilterById(downloadWorkerId)

        val cursor = downloadManager.query(query)

        return cursor.use { it.moveToFirst() }
    }

    // Polls the download once a second while it is pending, paused or running, and updates
    // progress while it is running.
    suspend fun listenStateDownloading(downloadId: Long) {
        // Reads progress once before the first delay so observers get a value straight away.
        getDownloadProgress(downloadId)

        // The loop ends on success, failure or a missing row, by which point getDownloadStatus has
        // already published the final status.
        do {
            delay(1000L)
            val status = getDownloadStatus(downloadId)

            if (status == DownloadManager.STATUS_RUNNING) {
                getDownloadProgress(downloadId = downloadId)
            }
        } while (status == DownloadManager.STATUS_RUNNING ||
            status == DownloadManager.STATUS_PENDING ||
            status == DownloadManager.STATUS_PAUSED)

    }


    suspend fun startDownload() {

        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(ContextCompat.getString(appDataStoreRepository.context, R.string.app_name))
            .setMimeType("application/vnd.android.package-archive")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setAllowedOverRoaming(true)
            .setAllowedOverMetered(true)
            .setDestinationUri(
                Uri.fromFile(getFile(appDataStoreRepository.context))
            )


        // The id is saved before polling so the download can be found or removed after the
        // coroutine is gone.
        val downloadId = downloadManager.enqueue(request)

        dataStore.setDownloadWorkerId(downloadId)
        listenStateDownloading(downloadId)
    }

    suspend fun removeDownloadIdAndFile() {
        val downloadWorkerId = dataStore.getDownloadWorkerId().first()

        // A null stored id skips the DownloadManager removal, but the id is still reset and the
        // file deleted.
        downloadWorkerId?.let { downloadManager.remove(it) }

        dataStore.setDownloadWorkerId(-1L)
        getFile(appDataStoreRepository.context).delete()
    }

    private suspend fun getDownloadProgress(downloadId: Long) {
        val query = DownloadManager.Query().setFilterById(downloadId)
        val cursor = downloadManager.query(query)

        var progress = 0
        if (cursor.moveToFirst()) {
            val totalSize = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
            val downloadedSize = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))

            if (totalSize > 0) {
                // Multiplying before dividing keeps integer precision, e.g. 2,500,000 of
                // 10,000,000 bytes gives 250,000,000 / 10,000,000 = 25. An unknown or zero total
                // leaves progress at 0.
                progress = ((downloadedSize * 100) / totalSize).toInt()
            }
        }

        cursor.close()

        forceUpdateApkRepository.updateProgress(progress)
    }

    fun setDownloadStatus(status: DownloadStatus) {
        forceUpdateApkRepository.setDownloadStatus(status)
    }

    private fun getDownloadStatus(downloadId: Long): Int {
        val query = DownloadManager.Query().setFilterById(downloadId)
        val cursor = downloadManager.query(query)

        val status = if (cursor.moveToFirst()) {
            cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
        } else {
            // A missing row gets a value that is not one of the statuses checked below, so it
            // falls to the else branch and becomes FAILED.
            1000
        }

        when (status) {
            DownloadManager.STATUS_PENDING, DownloadManager.STATUS_PAUSED, DownloadManager.STATUS_RUNNING -> {
                forceUpdateApkRepository.setDownloadStatus(DownloadStatus.DOWNLOADING)
            }

            DownloadManager.STATUS_SUCCESSFUL -> {
                // A download reported as successful still counts as FAILED if the file is not at
                // the expected path.
                if (getFile(appDataStoreRepository.context).exists().not())
                    forceUpdateApkRepository.setDownloadStatus(DownloadStatus.FAILED)
                else forceUpdateApkRepository.setDownloadStatus(DownloadStatus.DOWNLOADED)
            }

            else -> {
                forceUpdateApkRepository.setDownloadStatus(DownloadStatus.FAILED)
            }
        }

        cursor.close()

        // Returns the raw DownloadManager status so listenStateDownloading can decide whether to
        // keep polling.
        return status
    }
}
