/*
 * Shares download status and progress across every instance through companion-object flows. Status
 * is a StateFlow that keeps its last value, while progress is a SharedFlow whose values reach only
 * the collectors present at the time.
 */
package com.valvonix.partners.update_app.domain.repository

import com.valvonix.partners.update_app.domain.entity.DownloadStatus
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class ForceUpdateApkRepository {

    companion object {
        /**
         * With no replay or buffer, emit suspends until each current subscriber takes the value,
         * and a value emitted while nothing collects is dropped.
         */
        private val _progress = MutableSharedFlow<Int>()
        private val _downloadStatus: MutableStateFlow<DownloadStatus> =
            MutableStateFlow(value = DownloadStatus.CHECKING)
    }

    val progress: SharedFlow<Int> get() = _progress

    val downloadStatus: StateFlow<DownloadStatus> get() = _downloadStatus

    fun setDownloadStatus(status: DownloadStatus) {
        _downloadStatus.update { status }
    }

    suspend fun updateProgress(progress: Int) {
        _progress.emit(progress)
    }
}
