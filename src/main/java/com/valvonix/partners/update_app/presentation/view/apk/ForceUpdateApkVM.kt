/*
 * Drives the forced APK update screen by merging two interactor flows into one state flow for the
 * UI. Status emissions are handled for FAILED and CHECKING, then copied into the state. Clicks
 * come in through callbacks held in the state, which start the download or install on the given
 * scope.
 */
package com.valvonix.partners.update_app.presentation.view.apk

import android.content.Context
import com.valvonix.partners.services.local_store.interactor.AppDataStoreInteractor
import com.valvonix.partners.update_app.domain.entity.DownloadStatus
import com.valvonix.partners.update_app.domain.interactor.ForceUpdateApkInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ForceUpdateApkVM(
    val scope: CoroutineScope,
    val context: Context
) {
    private val forceUpdateApkInteractor = ForceUpdateApkInteractor()
    private val appDataStoreInteractor = AppDataStoreInteractor()

    /**
     * Callbacks are bound as method references, so the state and every copy of it send clicks back
     * to this instance.
     */
    private val _uiState = MutableStateFlow(
        ForceUpdateApkUiState(
            onClickDownload = ::onClickDownload,
            onClickInstallApk = ::onClickInstallApk,
        )
    )
    val uiState: StateFlow<ForceUpdateApkUiState> = _uiState

    init {
        scope.launch {
            forceUpdateApkInteractor.progress.collect {
                // Any progress emission also forces DOWNLOADING; a value of 50 becomes 0.5.
                _uiState.update { state ->
                    state.copy(progress = it / 100f, downloadStatus = DownloadStatus.DOWNLOADING)
                }
            }
        }

        scope.launch {
            forceUpdateApkInteractor.downloadStatus.collect {
                when (it) {
                    DownloadStatus.FAILED -> forceUpdateApkInteractor.removeDownloadIdAndFile()

                    DownloadStatus.CHECKING -> {
                        // A missing stored worker id falls back to -1L before the existence check.
                        val workId = appDataStoreInteractor.getDownloadWorkerId().first() ?: -1L
                        // Resumes listening only when both the work and its file still exist;
                        // otherwise leftovers are cleared and the status reset.
                        if (forceUpdateApkInteractor.isExistWork(workId) && forceUpdateApkInteractor.getFile(context).exists()) {
                            forceUpdateApkInteractor.listenStateDownloading(workId)
                        } else {
                            forceUpdateApkInteractor.removeDownloadIdAndFile()
                            forceUpdateApkInteractor.setDownloadStatus(DownloadStatus.NOT_DOWNLOAD)
                        }
                    }

                    else -> Unit
                }
                // Runs after the branch, so the collected value, even CHECKING or FAILED, is still
                // written to the state.
                _uiState.update { state ->
                    state.copy(downloadStatus = it)
                }
            }
        }

    }

    private fun onClickDownload() {
        // Status is set before launching so the UI reacts without waiting for the download to
        // begin.
        _uiState.update { state ->
            state.copy(downloadStatus = DownloadStatus.DOWNLOADING)
        }
        scope.launch {
            forceUpdateApkInteractor.startDownload()
        }
    }

    private fun onClickInstallApk() {
        forceUpdateApkInteractor.installApk()
    }

}
