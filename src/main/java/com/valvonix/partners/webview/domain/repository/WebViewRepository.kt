package com.valvonix.partners.webview.domain.repository

import android.net.Uri

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * WebViewRepository is responsible for handling the data layer related to the web view.
 * It shares activity results with the web view screens.
 */
class WebViewRepository {

    companion object {
        /**
         * Held in the companion object, so every repository instance shares one flow. With no
         * replay or buffer, emit waits for the current collectors, and a result emitted while
         * nobody collects is lost.
         */
        private val _activityResult = MutableSharedFlow<Array<Uri>?>()
    }

    /**
     * A SharedFlow of array of Uri objects to get the result of an activity.
     */
    val activityResult: SharedFlow<Array<Uri>?> get() = _activityResult

    /**
     * Function to set the activity result.
     * @param uris The data of the activity result.
     */
    suspend fun setActivityResult(uris: Array<Uri>?) {
        _activityResult.emit(uris)
    }
}
