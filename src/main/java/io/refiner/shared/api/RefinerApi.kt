/*
 * Declares the server calls of the SDK. Each call takes a request body plus the project id and
 * suspends until a BaseResponse arrives. Dismiss and mark-shown share FormActionRequest, and full
 * and partial submits share SubmitFormRequest.
 */
package io.refiner.shared.api

import io.refiner.shared.model.BaseResponse
import io.refiner.shared.model.request.FormActionRequest
import io.refiner.shared.model.request.IdentifyUserRequest
import io.refiner.shared.model.request.PingRequest
import io.refiner.shared.model.request.ShowFormRequest
import io.refiner.shared.model.request.StartSessionRequest
import io.refiner.shared.model.request.SubmitFormRequest
import io.refiner.shared.model.request.TrackEventRequest
import io.refiner.shared.model.request.TrackScreenRequest

interface RefinerApi {
    suspend fun dismissForm(formActionRequest: FormActionRequest, projectId: String): BaseResponse
    suspend fun identifyUser(identifyUserRequest: IdentifyUserRequest, projectId: String): BaseResponse
    suspend fun markFormAsShown(formActionRequest: FormActionRequest, projectId: String): BaseResponse
    /**
     * The survey page sends partial answers while it stays open; only a full submit or a dismiss
     * closes the survey activity.
     */
    suspend fun partialSubmitForm(submitFormRequest: SubmitFormRequest, projectId: String): BaseResponse
    /**
     * Its answer may carry form_uuid and form_html, which open a survey, and ping_again_in, which
     * schedules the next ping.
     */
    suspend fun ping(pingRequest: PingRequest, projectId: String): BaseResponse
    suspend fun showForm(showFormRequest: ShowFormRequest, projectId: String): BaseResponse
    suspend fun startSession(startSessionRequest: StartSessionRequest, projectId: String): BaseResponse
    suspend fun submitForm(submitFormRequest: SubmitFormRequest, projectId: String): BaseResponse
    suspend fun trackEvent(trackEventRequest: TrackEventRequest, projectId: String): BaseResponse
    suspend fun trackScreen(trackScreenRequest: TrackScreenRequest, projectId: String): BaseResponse
}
