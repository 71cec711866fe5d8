/*
 * Holds selfie video state: the recorded file, its id, the text to read, the phrases and a
 * duration limit in seconds. clean() resets each field to the defaults the private helpers give.
 */
package com.sdk.obvizo.model.data.cache.runtime

import com.sdk.obvizo.helpers.empty
import java.io.File
import kotlin.math.min

/**
 * Data class for saving video parameters.
 */
class VideoRecordingState {
    private fun defaultMedia(): Nothing? = null
    private fun defaultSelfieVideoSecondsDuration() = 10 // in seconds

    var videoSecondsDuration = defaultSelfieVideoSecondsDuration()
    var video: File? = defaultMedia()
    var videoId: String? = defaultMedia()

    var readableText: String = String.empty
    var phrases: List<String> = emptyList()


    /**
     * Cleans video data parameters.
     */
    fun clean() {
        videoSecondsDuration = defaultSelfieVideoSecondsDuration()
        video = defaultMedia()
        videoId = defaultMedia()
        readableText = String.empty
        phrases = emptyList()
    }

    fun setVideoSecondsDuration(maxVideoDuration: Int?) {
        maxVideoDuration?.let {
            // Only ever lowers the limit: from 10, a cap of 15 keeps 10 and a cap of 5 gives 5.
            videoSecondsDuration = min(it, videoSecondsDuration)
        }
    }

}
