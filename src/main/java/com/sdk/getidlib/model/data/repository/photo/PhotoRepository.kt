/*
 * Declares selfie state and checks: a tries counter, the validation retry count, video and
 * auto-capture settings, passive liveness results and a cache of frames for injection checks. It
 * also declares checkSelfie, which uploads a selfie file and returns the server's Retrofit
 * response.
 */
package com.sdk.getidlib.model.data.repository.photo

import com.sdk.getidlib.model.app.selfie.SelfieConfig
import com.sdk.obvizo.model.entity.injectionframe.InjectionFrame
import com.sdk.obvizo.model.entity.selfie.PassiveLiveness
import com.sdk.obvizo.model.entity.selfie.SelfieData
import java.io.File
import retrofit2.Response

interface PhotoRepository {
    fun addFileId(fileId: String?)
    suspend fun checkSelfie(file: File): Response<SelfieData>?
    fun configSelfieParams(config: SelfieConfig)
    fun getFileId(): String?
    fun getNumberOfValidationRetries(): Int
    fun getPassiveLivenessData(): PassiveLiveness?
    fun getSelfieMediaPic(): File?
    fun getSelfieVideoDuration(): Int
    fun getTries(): Int
    fun getUseSelfieAutoCapture(): Boolean
    fun getVideoPermission(): Boolean
    fun incrementTries()
    fun isShowGuideline(): Boolean
    fun onUpdateSelfieMediaPic(mediaPic: File?)
    fun resetTries()
    /**
     * In the implementation, a null or zero count falls back to 5 retries and turns on
     * showErrorAfterFailedValidation.
     */
    fun setNumberOrValidationRetries(numberOrValidationRetries: Int?)
    fun setPassiveLivenessData(passiveLiveness: PassiveLiveness)
    fun setUseSelfieAutoCapture(useAutoCapture: Boolean)
    fun setVideoDurationPermission(maxVideoDuration: Int?)
    fun setVideoPermission(videoPermission: Boolean?)
    fun showErrorAfterFailedValidation(): Boolean
    /**
     * The implementation keeps only the five newest frames.
     */
    fun cacheInjectionCheckFrame(frame: InjectionFrame)
    fun getCachedInjectionCheckFrames(): List<InjectionFrame>
    fun isInjectionCheckEnabled(): Boolean
    fun setInjectionCheckEnabled(injectionCheckEnabled: Boolean)

}
