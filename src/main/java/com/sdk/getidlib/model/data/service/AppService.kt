/*
 * Declares the Retrofit routes used once a token exists: configuration, translations, document and
 * selfie photos, file upload, data checks, verification data and flow events. Every call is a
 * suspend function returning Response, so callers check the status and read or null-check the body
 * themselves. Multipart routes take parts the caller has already built.
 */
package com.sdk.getidlib.model.data.service

import com.sdk.getidlib.model.data.network.common.AppEndpoint
import com.sdk.getidlib.model.entity.data_checks.DataCheckResponse
import com.sdk.getidlib.model.entity.documents.DocumentData
import com.sdk.getidlib.model.entity.ea.VerifyDataResponse
import com.sdk.getidlib.model.entity.events.FlowEventRequest
import com.sdk.obvizo.model.entity.base.BaseErrorResponse
import com.sdk.obvizo.model.entity.configuration.ConfigurationResponse
import com.sdk.obvizo.model.entity.ea.EnvelopedAppRequest
import com.sdk.obvizo.model.entity.files.UploadResponse
import com.sdk.obvizo.model.entity.localization.LocalizationResponse
import com.sdk.obvizo.model.entity.selfie.SelfieData
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The routes of the token client (routes in [AppEndpoint]).
 */
interface AppService {
    /**
     * The configuration name is appended as a path segment after AppEndpoint.CONFIGURATION.
     */
    @GET("${AppEndpoint.CONFIGURATION}/{configurationName}")
    suspend fun getConfiguration(@Path("configurationName") configurationName: String): Response<ConfigurationResponse>

    /**
     * Retrofit leaves a null query value out of the URL, so either parameter may be absent.
     */
    @GET(AppEndpoint.TRANSLATIONS)
    suspend fun getTranslations(
        @Query("dictionary") dictionary: String?,
        @Query("locale") locale: String?
    ): Response<LocalizationResponse>

    /**
     * Both sides are nullable parts sent in one multipart request.
     */
    @Multipart
    @POST(AppEndpoint.DOCUMENT)
    suspend fun sendDocumentPhoto(
        @Part front: MultipartBody.Part?,
        @Part back: MultipartBody.Part?
    ): Response<DocumentData>

    @Multipart
    @POST(AppEndpoint.SELFIE)
    suspend fun checkSelfie(@Part selfie: MultipartBody.Part): Response<SelfieData>

    /**
     * VideoRecordingRepositoryImpl sends the recorded video here as a part named "file".
     */
    @Multipart
    @POST(AppEndpoint.UPLOAD)
    suspend fun uploadFile(@Part file: MultipartBody.Part): Response<UploadResponse>

    @GET(AppEndpoint.DATA_CHECK)
    suspend fun getDataChecks(): Response<DataCheckResponse>

    /**
     * The request object is serialized as the JSON body by the configured converter.
     */
    @POST(AppEndpoint.VERIFY_DATA)
    suspend fun sendEA(@Body request: EnvelopedAppRequest): Response<VerifyDataResponse>

    @POST(AppEndpoint.EVENT)
    suspend fun sendIntermediateStatus(@Body request: FlowEventRequest): Response<BaseErrorResponse>
}
