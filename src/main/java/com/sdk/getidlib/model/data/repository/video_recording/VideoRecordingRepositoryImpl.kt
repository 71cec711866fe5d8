/*
 * Keeps the video recording step's data in the shared VideoRecordingState and uploads the recorded
 * file through the app service. Setup calls setPhrases once with the configuration's phrases and
 * maximum duration. The recording screen then reads the text and duration, saves the video and
 * stores the id returned by the upload.
 */
package com.sdk.getidlib.model.data.repository.video_recording

import com.sdk.getidlib.app.di.network.NetworkComponent
import com.sdk.obvizo.model.data.cache.runtime.VideoRecordingState
import com.sdk.obvizo.model.entity.files.UploadResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response
import java.io.File

class VideoRecordingRepositoryImpl(
    private val videoRecordingState: VideoRecordingState,
    private val networkComponent: NetworkComponent
) : VideoRecordingRepository {

    /**
     * The state holds seconds and callers get milliseconds: 30 seconds gives 30 * 1000 = 30000.
     */
    override fun getDuration(): Int = videoRecordingState.videoSecondsDuration * 1000

    /**
     * One of the configured phrases, picked at random; empty when none is configured.
     */
    override fun getReadableText(): String {
        // The phrase is picked once and cached in the state, so later calls return the same text;
        // with no phrases it stays empty and each call tries again.
        if (videoRecordingState.readableText.isEmpty()) {
            videoRecordingState.readableText = videoRecordingState.phrases.randomOrNull().orEmpty()
        }
        return videoRecordingState.readableText
    }

    override fun getVideo(): File? = videoRecordingState.video

    override fun saveVideo(video: File?) {
        videoRecordingState.video = video
    }

    override fun getVideoRecordingId(): String? = videoRecordingState.videoId

    override fun setVideoRecordingId(videoId: String?) {
        videoRecordingState.videoId = videoId
    }

    override fun setPhrases(phrases: List<String>?, maxVideoDuration: Int?) {
        // A null list is stored as empty, so getReadableText then yields an empty string.
        videoRecordingState.phrases = phrases.orEmpty()
        videoRecordingState.setVideoSecondsDuration(maxVideoDuration)
    }

    override suspend fun uploadVideoRecording(video: File): Response<UploadResponse> {
        // The multipart field is named "file", carries the file's own name and is sent as
        // video/mp4.
        val part = MultipartBody.Part.createFormData(
            "file", video.name, video.asRequestBody("video/mp4".toMediaTypeOrNull())
        )
        return networkComponent.appService().uploadFile(part)
    }
}
