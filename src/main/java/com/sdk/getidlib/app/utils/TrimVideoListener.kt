/*
 * Callbacks for a video trim: the finished file, a file that needed no trimming, failure, progress
 * or cancellation.
 */
package com.sdk.getidlib.app.utils

import java.io.File

interface TrimVideoListener {
    fun onCompleted(file: File)
    fun onNoNeedToTrimVideo(file: File)
    fun onFailed(exception: Exception?)
    fun onProgress(progress: Double)
    fun onCanceled()
}
