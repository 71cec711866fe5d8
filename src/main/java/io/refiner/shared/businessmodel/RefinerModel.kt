/*
 * Sends the SDK's user, session, form and tracking calls to a project-scoped API and reports each
 * call as a flow of states: loading first, then the result. Each public method wraps a private
 * suspend helper. The helper reads the project id, user id, signature and locale from persistent
 * settings and copies them into the request. It then calls the API and turns API errors and
 * non-cancellation exceptions into error states. State is shared through settings and the
 * in-memory formViewUuid: markFormAsShown stores the view id the server returns, and the submit
 * and dismiss calls attach it later. showForm writes the view flags that markFormAsShown later
 * consumes.
 */
package io.refiner.shared.businessmodel

import co.touchlab.kermit.Logger
import co.touchlab.stately.ensureNeverFrozen
import com.russhwolf.settings.Settings
import io.refiner.shared.LibKoinComponent
import io.refiner.shared.api.RefinerApi
import io.refiner.shared.ext.addUpdateJsoObject
import io.refiner.shared.ext.toJsonElement
import io.refiner.shared.ext.toJsonString
import io.refiner.shared.injectLogger
import io.refiner.shared.model.BaseResponse
import io.refiner.shared.model.DataState
import io.refiner.shared.model.request.FormActionRequest
import io.refiner.shared.model.request.IdentifyUserRequest
import io.refiner.shared.model.request.PingRequest
import io.refiner.shared.model.request.ShowFormRequest
import io.refiner.shared.model.request.StartSessionRequest
import io.refiner.shared.model.request.SubmitFormRequest
import io.refiner.shared.model.request.TrackEventRequest
import io.refiner.shared.model.request.TrackScreenRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlin.coroutines.cancellation.CancellationException
import org.koin.core.component.inject

internal class RefinerModel : LibKoinComponent {
    private val log: Logger by injectLogger(this)
    private val settings: Settings by inject()
    private val refinerApi: RefinerApi by inject()

    init {
        // ensureNeverFrozen makes any later attempt to freeze this object throw, so the mutable
        // formViewUuid stays writable on Kotlin/Native.
        ensureNeverFrozen()
    }

    /**
     * Held only in memory and never persisted. It is null until markFormAsShown succeeds, and a
     * new instance starts from null again. Dismiss, submit and partial submit send whatever value
     * it holds at that moment.
     */
    private var formViewUuid: String? = null

    /**
     * Read from settings on every access, so a value stored elsewhere applies from the next
     * request on. If it is null, every helper returns PROJECT_ID_REQUIRED instead of calling the
     * API.
     */
    private val projectId: String?
        get() {
            return settings.getStringOrNull("PROJECT_ID")
        }

    /**
     * Read on each access. If it is null, every helper except identifyUserViaNetwork returns
     * USER_ID_REQUIRED before checking the project id, so a missing user id is reported first even
     * when both are missing.
     */
    private val userId: String?
        get() {
            return settings.getStringOrNull("USER_ID")
        }

    /**
     * Setting null removes the key rather than storing an empty value, so later reads return null.
     * Within this class only identifyUserViaNetwork writes it.
     */
    private var signature: String?
        get() {
            return settings.getStringOrNull("SIGNATURE")
        }
        set(value) {
            if (value != null) {
                settings.putString("SIGNATURE", value)
            } else {
                settings.remove("SIGNATURE")
            }
        }

    /**
     * Attached to show, event, screen, ping and session requests. Submit, dismiss and
     * markFormAsShown do not receive it here.
     */
    private val locale: String?
        get() {
            return settings.getStringOrNull("LOCALE")
        }

    /**
     * Expected to hold a JSON object as a string. The submit helpers combine it with the request's
     * contact attributes.
     */
    private val contextualData: String?
        get() {
            return settings.getStringOrNull("CONTEXTUAL_DATA")
        }

    /**
     * Written by showFormViaNetwork and consumed by markFormAsShownViaNetwork, which sends it and
     * then resets it to false. As a result, one show's flag applies to at most one
     * markFormAsShown.
     */
    private var manualFormView: Boolean
        get() {
            return settings.getBoolean("MANUAL_FORM_VIEW", false)
        }
        set(value) {
            settings.putBoolean("MANUAL_FORM_VIEW", value)
        }

    private var forceFormView: Boolean
        get() {
            return settings.getBoolean("FORCE_FORM_VIEW", false)
        }
        set(value) {
            settings.putBoolean("FORCE_FORM_VIEW", value)
        }

    /**
     * This class only reads this flag. When it is true, markFormAsShownViaNetwork attaches the
     * stored user traits.
     */
    private val setUserCalled: Boolean
        get() {
            return settings.getBoolean("SET_USER_CALLED", false)
        }

    /**
     * Updated by ping, startSession and trackScreen when their flow is collected, before any
     * request is sent, so it changes even if the request later fails.
     */
    var screenName: String?
        get() {
            return settings.getStringOrNull("SCREEN_NAME")
        }
        set(value) {
            if (value != null) {
                settings.putString("SCREEN_NAME", value)
            } else {
                settings.remove("SCREEN_NAME")
            }
        }

    /**
     * Set only by trackScreen in this class, to the same value as screenName.
     */
    var lastTrackedScreen: String?
        get() {
            return settings.getStringOrNull("LAST_TRACKED_SCREEN")
        }
        set(value) {
            if (value != null) {
                settings.putString("LAST_TRACKED_SCREEN", value)
            } else {
                settings.remove("LAST_TRACKED_SCREEN")
            }
        }

    /**
     * A JSON object string that markFormAsShownViaNetwork decodes and then removes from settings.
     */
    private val userTraits: String?
        get() = settings.getStringOrNull("USER_TRAITS")

    /**
     * The view flags are written before the user and project ids are validated, so they persist
     * even when this call returns an error.
     */
    private suspend fun showFormViaNetwork(showFormRequest: ShowFormRequest): DataState<BaseResponse> {
        return try {
            // Persist view flags
            manualFormView = showFormRequest.manualFormView
            forceFormView = showFormRequest.forceFormView

            // The stored identity replaces whatever contactRemoteId and signature the caller put
            // in the request, so callers cannot override them.
            val effectiveUserId = userId ?: return DataState(error = USER_ID_REQUIRED)
            val effectiveLocale = locale
            val requestWithDefaults =
                showFormRequest.copy(
                    contactRemoteId = effectiveUserId,
                    locale = effectiveLocale,
                    contactRemoteIdSignature = signature,
                )
            val projId = projectId ?: return DataState(error = PROJECT_ID_REQUIRED)
            // If the project id is missing, the request is never sent and an error state is
            // returned instead.
            val baseResponse = refinerApi.showForm(requestWithDefaults, projId)

            // An error field in the response makes this an error state even though the HTTP call
            // completed, and the response body is then dropped.
            baseResponse.error?.let {
                return DataState(error = it)
            }

            log.i(tag = log.tag) { "*************" }
            log.i(tag = log.tag) { "ShowForm request sent for formId: ${showFormRequest.formUuid}" }
            log.i(tag = log.tag) { "*************" }

            // Any exception but cancellation, including network and serialization failures, becomes
            // an error result instead of propagating. The fallback text covers exceptions without a
            // message.
            DataState(data = baseResponse)
        } catch (e: CancellationException) {
            // Rethrowing lets coroutine cancellation stop the flow. Without it, the generic catch
            // below would report a cancelled call as an ordinary error state.
            throw e
        } catch (e: Exception) {
            DataState(error = e.message ?: "Unknown error during showForm!")
        }
    }

    /**
     * Follows the same order as showFormViaNetwork: user id check, fill in identity and locale,
     * project id check, API call, then mapping of the response error. Only the request type and
     * endpoint differ.
     */
    private suspend fun trackEventViaNetwork(trackEvent: TrackEventRequest): DataState<BaseResponse> {
        return try {
            val effectiveUserId = userId ?: return DataState(error = USER_ID_REQUIRED)
            val requestWithDefaults =
                trackEvent.copy(
                    contactRemoteId = effectiveUserId,
                    locale = locale,
                    contactRemoteIdSignature = signature,
                )
            val projId = projectId ?: return DataState(error = PROJECT_ID_REQUIRED)
            val baseResponse = refinerApi.trackEvent(requestWithDefaults, projId)

            baseResponse.error?.let {
                return DataState(error = it)
            }

            log.i(tag = log.tag) { "*************" }
            log.i(tag = log.tag) { "TrackEvent request sent for eventName: ${trackEvent.eventName}" }
            log.i(tag = log.tag) { "*************" }

            DataState(data = baseResponse)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            DataState(error = e.message ?: "Unknown error during trackEvent!")
        }
    }

    /**
     * Same pattern as trackEventViaNetwork, sent to the trackScreen endpoint. The settings fields
     * for the screen are written by trackScreen before this runs.
     */
    private suspend fun trackScreenViaNetwork(trackScreen: TrackScreenRequest): DataState<BaseResponse> {
        return try {
            val effectiveUserId = userId ?: return DataState(error = USER_ID_REQUIRED)
            val requestWithDefaults =
                trackScreen.copy(
                    contactRemoteId = effectiveUserId,
                    locale = locale,
                    contactRemoteIdSignature = signature,
                )
            val projId = projectId ?: return DataState(error = PROJECT_ID_REQUIRED)
            val baseResponse = refinerApi.trackScreen(requestWithDefaults, projId)

            baseResponse.error?.let {
                return DataState(error = it)
            }

            log.i(tag = log.tag) { "*************" }
            log.i(tag = log.tag) { "TrackScreen request sent for screenName: ${trackScreen.screenName}" }
            log.i(tag = log.tag) { "*************" }

            DataState(data = baseResponse)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            DataState(error = e.message ?: "Unknown error during trackScreen!")
        }
    }

    /**
     * Unlike the other helpers, this does not require a stored user id and does not fill in
     * identity. The request goes out as the caller built it, and only the project id is checked.
     */
    private suspend fun identifyUserViaNetwork(identifyUserRequest: IdentifyUserRequest): DataState<BaseResponse> {
        return try {
            val projId = projectId ?: return DataState(error = PROJECT_ID_REQUIRED)
            val baseResponse = refinerApi.identifyUser(identifyUserRequest, projId)

            baseResponse.error?.let {
                return DataState(error = it)
            }

            log.i(tag = log.tag) { "*************" }
            log.i(tag = log.tag) { "IdentifyUser request sent" }
            log.i(tag = log.tag) { "userId: ${identifyUserRequest.contactRemoteId}" }
            identifyUserRequest.contactAttributes?.let {
                log.i(tag = log.tag) { "userTraits: ${it.toJsonString()}" }
            }
            identifyUserRequest.locale?.let {
                log.i(tag = log.tag) { "locale: $it" }
            }
            identifyUserRequest.contactRemoteIdSignature?.let {
                // Only whether a signature exists is logged, never its value.
                log.i(tag = log.tag) { "signature: [hidden]" }
            }
            // This runs only after the server accepted the request. The request's signature, even
            // null, replaces the stored one. For example, identifying first with a signature and
            // then without one clears it, so later requests carry none.
            signature = identifyUserRequest.contactRemoteIdSignature
            log.i(tag = log.tag) { "writeOperation: ${identifyUserRequest.writeOperation}" }
            log.i(tag = log.tag) { "*************" }

            DataState(data = baseResponse)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            DataState(error = e.message ?: "Unknown error during identifyUser!")
        }
    }

    /**
     * Also attaches the current formViewUuid, so submitting before any successful markFormAsShown
     * sends a null view id.
     */
    private suspend fun submitFormViaNetwork(submitForm: SubmitFormRequest): DataState<BaseResponse> {
        return try {
            val effectiveUserId = userId ?: return DataState(error = USER_ID_REQUIRED)

            // Check contextual data
            val contextualDataString = contextualData
            var jsonObject =
                submitForm.contactAttributes
            // Contextual data is used only when the caller supplied contact attributes. With null
            // attributes, originalObject is null, updated is null, and the request keeps null
            // attributes.
            if (contextualDataString != null) {
                val originalObject: JsonObject? =
                    submitForm.contactAttributes?.toJsonElement()?.jsonObject
                val updated =
                    if (originalObject != null) {
                        val contextualObject: JsonObject =
                            Json.parseToJsonElement(contextualDataString) as JsonObject
                        originalObject.addUpdateJsoObject(contextualObject)
                    } else null
                // When contextual data exists, the request carries the combined object produced by
                // addUpdateJsoObject instead of the caller's attributes.
                jsonObject = updated ?: submitForm.contactAttributes
            }

            val requestWithDefaults =
                submitForm.copy(
                    contactRemoteId = effectiveUserId,
                    contactRemoteIdSignature = signature,
                    formViewUuid = formViewUuid,
                    contactAttributes = jsonObject,
                )

            // This check comes after the contextual merge, so bad stored JSON is reported before a
            // missing project id.
            val projId = projectId ?: return DataState(error = PROJECT_ID_REQUIRED)
            val baseResponse = refinerApi.submitForm(requestWithDefaults, projId)

            baseResponse.error?.let {
                return DataState(error = it)
            }

            log.i(tag = log.tag) { "*************" }
            log.i(tag = log.tag) { "SubmitForm request sent for formId: ${submitForm.formUuid}" }
            // The log shows the attributes actually sent, which include any contextual data, not
            // the caller's originals.
            jsonObject?.let { log.i(tag = log.tag) { "${it.toJsonString()}" } }
            submitForm.accountAttributes?.let {
                log.i(tag = log.tag) { "${it.toJsonString()}" }
            }
            log.i(tag = log.tag) { "*************" }

            DataState(data = baseResponse)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            DataState(error = e.message ?: "Unknown error during submitForm!")
        }
    }

    /**
     * The request's formViewUuid is cleared because this call is what obtains a new view id from
     * the server.
     */
    private suspend fun markFormAsShownViaNetwork(formActionRequest: FormActionRequest): DataState<BaseResponse> {
        return try {
            val effectiveUserId = userId ?: return DataState(error = USER_ID_REQUIRED)

            var requestWithDefaults =
                formActionRequest.copy(
                    contactRemoteId = effectiveUserId,
                    contactRemoteIdSignature = signature,
                    formViewUuid = null,
                    manualFormView = manualFormView,
                    forceFormView = forceFormView,
                )

            // When setUserCalled is true, the stored traits replace the request's contact
            // attributes. If no traits are stored, the attributes become null. The traits are
            // removed from settings here, before the request is sent, whatever its outcome.
            if (setUserCalled) {
                val userTraitsJsonObject: JsonObject? =
                    userTraits?.let { Json.decodeFromString<JsonObject>(it) }
                requestWithDefaults = requestWithDefaults.copy(contactAttributes = userTraitsJsonObject)
                settings.remove("USER_TRAITS")
            }

            // The flags are reset before the project id check and the API call. A failed or
            // rejected attempt therefore still uses them up, and a retry sends false for both.
            manualFormView = false
            forceFormView = false

            val projId = projectId ?: return DataState(error = PROJECT_ID_REQUIRED)
            val baseResponse = refinerApi.markFormAsShown(requestWithDefaults, projId)

            baseResponse.error?.let {
                return DataState(error = it)
            }

            // Overwrites any earlier view id, and becomes null if the response carries none. Later
            // dismiss and submit calls use this value.
            formViewUuid = baseResponse.formViewUuid

            log.i(tag = log.tag) { "*************" }
            log.i(tag = log.tag) { "MarkFormAsShown request sent for formId: ${formActionRequest.formUuid}" }
            log.i(tag = log.tag) { "*************" }

            DataState(data = baseResponse)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            DataState(error = e.message ?: "Unknown error during markFormAsShown!")
        }
    }

    /**
     * Contact attributes are always cleared for dismissal. The stored formViewUuid is sent but not
     * reset afterwards, so a later submit still sees the same view id.
     */
    private suspend fun dismissFormViaNetwork(formActionRequest: FormActionRequest): DataState<BaseResponse> {
        return try {
            val effectiveUserId = userId ?: return DataState(error = USER_ID_REQUIRED)
            val requestWithDefaults =
                formActionRequest.copy(
                    contactRemoteId = effectiveUserId,
                    contactRemoteIdSignature = signature,
                    formViewUuid = formViewUuid,
                    contactAttributes = null,
                )
            val projId = projectId ?: return DataState(error = PROJECT_ID_REQUIRED)
            val baseResponse = refinerApi.dismissForm(requestWithDefaults, projId)

            baseResponse.error?.let {
                return DataState(error = it)
            }

            log.i(tag = log.tag) { "*************" }
            log.i(tag = log.tag) { "DismissForm request sent for formId: ${formActionRequest.formUuid}" }
            log.i(tag = log.tag) { "*************" }

            DataState(data = baseResponse)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            DataState(error = e.message ?: "Unknown error during dismissForm!")
        }
    }

    /**
     * Same fill-in and validation order as trackEventViaNetwork, sent to the ping endpoint. ping
     * has already recorded the screen name before this runs.
     */
    private suspend fun pingViaNetwork(pingRequest: PingRequest): DataState<BaseResponse> {
        return try {
            val effectiveUserId = userId ?: return DataState(error = USER_ID_REQUIRED)
            val requestWithDefaults =
                pingRequest.copy(
                    contactRemoteId = effectiveUserId,
                    locale = locale,
                    contactRemoteIdSignature = signature,
                )
            val projId = projectId ?: return DataState(error = PROJECT_ID_REQUIRED)
            val baseResponse = refinerApi.ping(requestWithDefaults, projId)

            baseResponse.error?.let {
                return DataState(error = it)
            }

            log.i(tag = log.tag) { "*************" }
            log.i(tag = log.tag) { "Ping request sent" }
            log.i(tag = log.tag) { "*************" }

            DataState(data = baseResponse)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            DataState(error = e.message ?: "Unknown error during ping!")
        }
    }

    /**
     * Identical in shape to pingViaNetwork, sent to the startSession endpoint.
     */
    private suspend fun startSessionViaNetwork(startSessionRequest: StartSessionRequest): DataState<BaseResponse> {
        return try {
            val effectiveUserId = userId ?: return DataState(error = USER_ID_REQUIRED)
            val requestWithDefaults =
                startSessionRequest.copy(
                    contactRemoteId = effectiveUserId,
                    locale = locale,
                    contactRemoteIdSignature = signature,
                )
            val projId = projectId ?: return DataState(error = PROJECT_ID_REQUIRED)
            val baseResponse = refinerApi.startSession(requestWithDefaults, projId)

            baseResponse.error?.let {
                return DataState(error = it)
            }

            log.i(tag = log.tag) { "*************" }
            log.i(tag = log.tag) { "StartSession request sent" }
            log.i(tag = log.tag) { "*************" }

            DataState(data = baseResponse)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            DataState(error = e.message ?: "Unknown error during startSession!")
        }
    }

    /**
     * Builds the request exactly as submitFormViaNetwork does, including the contextual merge, but
     * sends it to the partial-submit endpoint. formViewUuid is left unchanged, so repeated partial
     * submits and the final submit share one view id.
     */
    private suspend fun partialSubmitFormViaNetwork(submitForm: SubmitFormRequest): DataState<BaseResponse> {
        return try {
            val effectiveUserId = userId ?: return DataState(error = USER_ID_REQUIRED)

            // Check contextual data
            val contextualDataString = contextualData
            var jsonObject =
                submitForm.contactAttributes
            if (contextualDataString != null) {
                val originalObject: JsonObject? =
                    submitForm.contactAttributes?.toJsonElement()?.jsonObject
                val updated =
                    if (originalObject != null) {
                        val contextualObject: JsonObject =
                            Json.parseToJsonElement(contextualDataString) as JsonObject
                        originalObject.addUpdateJsoObject(contextualObject)
                    } else null
                jsonObject = updated ?: submitForm.contactAttributes
            }

            val requestWithDefaults =
                submitForm.copy(
                    contactRemoteId = effectiveUserId,
                    contactRemoteIdSignature = signature,
                    contactAttributes = jsonObject,
                    formViewUuid = formViewUuid,
                )

            val projId = projectId ?: return DataState(error = PROJECT_ID_REQUIRED)
            val baseResponse = refinerApi.partialSubmitForm(requestWithDefaults, projId)

            baseResponse.error?.let {
                return DataState(error = it)
            }

            log.i(tag = log.tag) { "*************" }
            log.i(tag = log.tag) { "PartialSubmitForm request sent for formId: ${submitForm.formUuid}" }
            jsonObject?.let { log.i(tag = log.tag) { "${it.toJsonString()}" } }
            submitForm.accountAttributes?.let {
                log.i(tag = log.tag) { "${it.toJsonString()}" }
            }
            log.i(tag = log.tag) { "*************" }

            DataState(data = baseResponse)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            DataState(error = e.message ?: "Unknown error during partialSubmitForm!")
        }
    }

    /**
     * Each public method returns a cold flow. Nothing is sent until the flow is collected, and
     * every collection sends a new request. A collector always receives exactly two states:
     * loading, then either data or an error.
     */
    fun showForm(showFormRequest: ShowFormRequest): Flow<DataState<BaseResponse>> =
        flow {
            emit(DataState(loading = true))
            emit(showFormViaNetwork(showFormRequest))
        }

    fun markFormAsShown(formActionRequest: FormActionRequest): Flow<DataState<BaseResponse>> =
        flow {
            emit(DataState(loading = true))
            emit(markFormAsShownViaNetwork(formActionRequest))
        }

    fun dismissForm(formActionRequest: FormActionRequest): Flow<DataState<BaseResponse>> =
        flow {
            emit(DataState(loading = true))
            emit(dismissFormViaNetwork(formActionRequest))
        }

    /**
     * The screen name is stored when collection starts, before the loading state is emitted, so it
     * is written even if pingViaNetwork later fails.
     */
    fun ping(pingRequest: PingRequest): Flow<DataState<BaseResponse>> =
        flow {
            screenName = pingRequest.screenName
            emit(DataState(loading = true))
            emit(pingViaNetwork(pingRequest))
        }

    /**
     * Collecting this flow may replace or clear the stored signature that every other request
     * sends afterwards.
     */
    fun identifyUser(identifyUserRequest: IdentifyUserRequest): Flow<DataState<BaseResponse>> =
        flow {
            emit(DataState(loading = true))
            emit(identifyUserViaNetwork(identifyUserRequest))
        }

    fun startSession(request: StartSessionRequest): Flow<DataState<BaseResponse>> =
        flow {
            screenName = request.screenName
            emit(DataState(loading = true))
            emit(startSessionViaNetwork(request))
        }

    fun submitForm(submitFormRequest: SubmitFormRequest): Flow<DataState<BaseResponse>> =
        flow {
            emit(DataState(loading = true))
            emit(submitFormViaNetwork(submitFormRequest))
        }

    fun trackEvent(trackEvent: TrackEventRequest): Flow<DataState<BaseResponse>> =
        flow {
            emit(DataState(loading = true))
            emit(trackEventViaNetwork(trackEvent))
        }

    /**
     * Both screenName and lastTrackedScreen are written here, before the request, so a failed
     * screen track still changes them.
     */
    fun trackScreen(trackScreen: TrackScreenRequest): Flow<DataState<BaseResponse>> =
        flow {
            screenName = trackScreen.screenName
            lastTrackedScreen = trackScreen.screenName
            emit(DataState(loading = true))
            emit(trackScreenViaNetwork(trackScreen))
        }

    fun partialSubmitForm(submitFormRequest: SubmitFormRequest): Flow<DataState<BaseResponse>> =
        flow {
            emit(DataState(loading = true))
            emit(partialSubmitFormViaNetwork(submitFormRequest))
        }

    /**
     * These exact strings are returned as the error text when the stored project id or user id is
     * missing.
     */
    companion object {
        private const val PROJECT_ID_REQUIRED = "ProjectId is required!"
        private const val USER_ID_REQUIRED = "UserId is required!"
    }
}
