/*
 * Snapshot of the forced APK update screen: progress fraction, download status, and the download
 * and install callbacks.
 */
package com.valvonix.partners.update_app.presentation.view.apk

import com.valvonix.partners.update_app.domain.entity.DownloadStatus

data class ForceUpdateApkUiState(
    val progress: Float = 0f,
    val downloadStatus: DownloadStatus = DownloadStatus.CHECKING,
    val onClickDownload: () -> Unit,
    val onClickInstallApk: () -> Unit,
)
