package com.sdk.getidlib.model.data.repository.video_recording

import com.sdk.obvizo.model.entity.files.UploadResponse
import retrofit2.Response
import java.io.File

/**
 * The video recording step: the text to read, how long to record, the recorded video and the id
 * it got on upload.
 */
interface VideoRecordingRepository {
    fun getDuration(): Int
    fun getReadableText(): String
    fun getVideo(): File?
    fun saveVideo(video: File?)
    fun getVideoRecordingId(): String?
    fun setVideoRecordingId(videoId: String?)
    fun setPhrases(phrases: List<String>?, maxVideoDuration: Int?)
    suspend fun uploadVideoRecording(video: File): Response<UploadResponse>
}
