/*
 * Backs the selfie contract with a shared PhotoState for settings and results, a NetworkComponent
 * for the upload and an EventsRepository for liveness analytics. Most methods read or write
 * PhotoState directly. A few apply rules: nullable setters keep the old value when given null, the
 * retry setter supplies a default, and the frame cache is bounded. Storing passive liveness data
 * first sends a started event and then either a success or an error event, each stamped with the
 * current UTC time.
 */
package com.sdk.getidlib.model.data.repository.photo

import com.sdk.getidlib.app.di.network.NetworkComponent
import com.sdk.getidlib.model.app.selfie.SelfieConfig
import com.sdk.getidlib.model.data.cache.runtime.PhotoState
import com.sdk.getidlib.model.data.repository.events.EventsRepository
import com.sdk.getidlib.model.entity.events.EventScreen
import com.sdk.obvizo.model.entity.injectionframe.InjectionFrame
import com.sdk.obvizo.model.entity.liveness.PassiveLivenessAdditional
import com.sdk.obvizo.model.entity.selfie.PassiveLiveness
import com.sdk.obvizo.model.entity.selfie.SelfieData
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response

class PhotoRepositoryImpl(
    private val photoState: PhotoState,
    private val networkComponent: NetworkComponent,
    private val eventsRepository: EventsRepository
) : PhotoRepository {

    /**
     * Counts attempts for this repository instance only, not in PhotoState. incrementTries and
     * resetTries are its only writers, and nothing here compares it with
     * numberOfValidationRetries.
     */
    private var tries = 0
    /**
     * Formats timestamps as ISO-8601 with milliseconds; the literal 'Z' is correct only because
     * the zone is set to UTC just below.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    override fun getTries(): Int = tries

    override fun addFileId(fileId: String?) {
        photoState.selfieFileId = fileId
    }

    override suspend fun checkSelfie(file: File): Response<SelfieData>? {
        // Builds one multipart part named "selfie" with file name "blob" and type image/jpeg. The
        // file's bytes become the request body and are read when the request is written.
        val body = MultipartBody.Part.createFormData(
            "SELFIE".lowercase(),
            "blob",
            file.asRequestBody("image/jpeg".toMediaTypeOrNull())
        )
        // Returns whatever the app service's checkSelfie call yields; network errors are not
        // caught here.
        return networkComponent.appService().checkSelfie(body)
    }

    override fun configSelfieParams(config: SelfieConfig) {
        photoState.isShowGuideline = config.isShowGuidelines
    }

    override fun getFileId(): String? = photoState.selfieFileId

    override fun getNumberOfValidationRetries(): Int = photoState.numberOfValidationRetries

    override fun getPassiveLivenessData(): PassiveLiveness? = photoState.passiveLiveness

    override fun getSelfieMediaPic(): File? = photoState.selfieMediaPic

    override fun getSelfieVideoDuration(): Int = photoState.selfieVideoSecondsDuration

    override fun getUseSelfieAutoCapture(): Boolean = photoState.useAutoCapture

    override fun getVideoPermission(): Boolean = photoState.isVideoPermission

    override fun incrementTries() {
        tries++
    }

    override fun isShowGuideline(): Boolean = photoState.isShowGuideline

    override fun onUpdateSelfieMediaPic(mediaPic: File?) {
        photoState.selfieMediaPic = mediaPic
    }

    override fun resetTries() {
        tries = 0
    }

    override fun setNumberOrValidationRetries(numberOrValidationRetries: Int?) {
        // Zero and null mean "not configured": null gives 5 retries with
        // showErrorAfterFailedValidation true, while 3 gives 3 retries with the flag false.
        // Negative values are stored as given.
        if (numberOrValidationRetries == null || numberOrValidationRetries == 0) {
            photoState.apply {
                showErrorAfterFailedValidation = true
                this.numberOfValidationRetries = 5
            }
        } else {
            photoState.apply {
                this.numberOfValidationRetries = numberOrValidationRetries
                showErrorAfterFailedValidation = false
            }
        }
    }

    override fun setPassiveLivenessData(passiveLiveness: PassiveLiveness) {
        // Stores the result before any event is sent, so the data is kept even if sending an event
        // throws.
        photoState.passiveLiveness = passiveLiveness
        // Liveness events
        eventsRepository.sendLivenessEvents(
            EventScreen(
                step = "passive-liveness",
                stepPhase = "started",
                clientTimestamp = dateFormat.format(Date(System.currentTimeMillis()))
            )
        )
        // A missing isAlive or success counts as false, so success is reported only when both are
        // explicitly true.
        val isAlive = passiveLiveness.isAlive ?: false
        val success = passiveLiveness.success ?: false
        if (isAlive && success) {
            eventsRepository.sendLivenessEvents(
                EventScreen(
                    step = "passive-liveness",
                    stepPhase = "success",
                    clientTimestamp = dateFormat.format(Date(System.currentTimeMillis()))
                )
            )
        } else {
            val feedbacks = passiveLiveness.livenessFeedback ?: listOf()
            eventsRepository.sendLivenessEvents(
                EventScreen(
                    step = "passive-liveness",
                    stepPhase = "error",
                    clientTimestamp = dateFormat.format(Date(System.currentTimeMillis())),
                    passiveLivenessAdditional = PassiveLivenessAdditional(
                        feedback = feedbacks,
                        success = passiveLiveness.success.toString(),
                        isAlive = passiveLiveness.isAlive.toString()
                    )
                )
            )
        }
    }

    override fun setUseSelfieAutoCapture(useAutoCapture: Boolean) {
        photoState.useAutoCapture = useAutoCapture
    }

    override fun setVideoDurationPermission(maxVideoDuration: Int?) {
        // A null duration leaves the stored duration unchanged; PhotoState's setter decides how a
        // given value is kept.
        maxVideoDuration?.let { photoState.setSelfieVideoSecondsDuration(it) }
    }

    override fun setVideoPermission(videoPermission: Boolean?) {
        // Null keeps the previous permission value.
        if (videoPermission != null) {
            photoState.isVideoPermission = videoPermission
        }
    }

    override fun showErrorAfterFailedValidation(): Boolean = photoState.showErrorAfterFailedValidation

    /**
     * ANTI SPOOF FOR CACHING
     */

    override fun cacheInjectionCheckFrame(frame: InjectionFrame) {
        // Holds at most five frames and drops the oldest first: holding f1 to f5, caching f6
        // removes f1 and leaves f2 to f6.
        if (photoState.cachedInjectionFrames.size >= 5) {
            photoState.cachedInjectionFrames.removeAt(0)
        }
        photoState.cachedInjectionFrames.add(frame)
    }

    /**
     * Returns the cache list as read from PhotoState, with no copy made here.
     */
    override fun getCachedInjectionCheckFrames(): List<InjectionFrame> =
        photoState.cachedInjectionFrames

    override fun isInjectionCheckEnabled(): Boolean = photoState.injectionCheckEnabled

    override fun setInjectionCheckEnabled(injectionCheckEnabled: Boolean) {
        photoState.injectionCheckEnabled = injectionCheckEnabled
    }
}
