/*
 * Sends SDK calls as JSON POST requests to an environment-chosen base URL and returns each decoded
 * reply as a BaseResponse. Every public method builds its request through apiRequest, which sets
 * JSON content, attaches the body and adds a path scoped to the project. The shared HttpClient
 * serializes bodies, logs all traffic through the injected logger, limits each phase to 30 seconds
 * and turns 4xx and 5xx replies into exceptions. Each method catches those exceptions and
 * transport failures and returns them as a BaseResponse message, rethrowing only cancellation.
 */
package io.refiner.shared.api

import co.touchlab.kermit.Logger
import co.touchlab.stately.ensureNeverFrozen
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom
import io.ktor.serialization.kotlinx.json.json
import io.refiner.shared.model.BaseResponse
import io.refiner.shared.model.request.FormActionRequest
import io.refiner.shared.model.request.IdentifyUserRequest
import io.refiner.shared.model.request.PingRequest
import io.refiner.shared.model.request.ShowFormRequest
import io.refiner.shared.model.request.StartSessionRequest
import io.refiner.shared.model.request.SubmitFormRequest
import io.refiner.shared.model.request.TrackEventRequest
import io.refiner.shared.model.request.TrackScreenRequest
import kotlinx.serialization.json.Json
import kotlin.coroutines.cancellation.CancellationException

/**
 * The logger is used both by the HTTP logging plugin below and by callers that can reach this
 * internal property.
 */
class RefinerApiImpl(
    internal val log: Logger,
    engine: HttpClientEngine,
    private val environment: Environment
) : RefinerApi {
    /**
     * One client serves every call, so its plugins, timeouts and validator apply the same way to
     * each endpoint.
     */
    private val client = HttpClient(engine) {

        install(ContentNegotiation) {
            // This single Json instance both encodes request bodies and decodes every
            // BaseResponse, including the error bodies read by the validator.
            json(Json {
                prettyPrint = true
                isLenient = true
                // Lets replies carry fields that BaseResponse does not declare without failing
                // decoding.
                ignoreUnknownKeys = true
                // Null properties are left out of encoded requests, and absent fields decode as
                // null when the property allows it.
                explicitNulls = false
                // Properties still holding their default values are written into request bodies
                // rather than omitted.
                encodeDefaults = true
            })
        }

        // Ktor's logging plugin is bridged to the injected Logger, so every line lands at verbose
        // level.
        install(Logging) {
            logger = object : io.ktor.client.plugins.logging.Logger {
                override fun log(message: String) {
                    log.v { message }
                }
            }
            // ALL logs request and response headers and bodies, so whatever the request models
            // carry appears in verbose logs.
            level = LogLevel.ALL
        }

        // A slow connect, a stalled socket or a whole call longer than 30 seconds raises a
        // timeout, which the endpoint methods return as a message.
        install(HttpTimeout) {
            connectTimeoutMillis = 30000L
            requestTimeoutMillis = 30000L
            socketTimeoutMillis = 30000L
        }

        // Statuses outside 400..599 pass through unchanged, and their bodies are decoded by the
        // caller's body() call.
        HttpResponseValidator {
            validateResponse { response ->
                val statusCode = response.status.value
                when (statusCode) {
                    in 400..499 -> {
                        // A 4xx body is parsed as BaseResponse; for example, a 404 whose error
                        // field is null and message is "Not found" throws "Client error: 404 - Not
                        // found".
                        val bodyText = response.body<BaseResponse>()
                        val errorMessage = bodyText.error ?: bodyText.message ?: "Unknown error"
                        throw Exception("Client error: $statusCode - $errorMessage")
                    }

                    in 500..599 -> {
                        val bodyText = response.bodyAsText()
                        // Only the first 200 characters of a 5xx body go into the message, which
                        // keeps large server error pages short.
                        throw Exception("Server error: $statusCode - ${bodyText.take(200)}")
                    }
                }
            }
        }

    }

    /**
     * Shared by every endpoint: the path given here is appended to the environment's base URL, and
     * a null body sends a request with only the JSON content type.
     */
    private fun HttpRequestBuilder.apiRequest(
        url: String,
        any: Any?
    ) {
        contentType(ContentType.Application.Json)
        any?.let { setBody(it) }
        val baseUrl = getUrl(environment)
        url {
            // takeFrom copies scheme, host and port from the base URL, and encodedPath then
            // replaces its whole path with the endpoint path.
            takeFrom(baseUrl)
            this.encodedPath = url
        }
    }

    override suspend fun dismissForm(
        formActionRequest: FormActionRequest,
        projectId: String
    ): BaseResponse {
        // Any failure, including transport errors and timeouts, becomes a BaseResponse whose
        // message holds the exception text; only cancellation is rethrown.
        return try {
            // body() decodes into BaseResponse, the method's return type, so a 2xx reply whose
            // JSON does not fit throws and is returned as a message.
            client.post {
                apiRequest(
                    url = "mobile-sdk/v1/${projectId}/dismiss-form",
                    any = formActionRequest
                )
            }.body()
        } catch (e: CancellationException) {
            // Rethrowing lets a cancelled caller stop here; if the broader catch below took it,
            // the coroutine would go on as if the call had returned.
            throw e
        } catch (e: Exception) {
            BaseResponse(message = e.message)
        }
    }

    override suspend fun identifyUser(
        identifyUserRequest: IdentifyUserRequest,
        projectId: String
    ): BaseResponse {
        return try {
            client.post {
                apiRequest(
                    url = "mobile-sdk/v1/${projectId}/identify-user",
                    any = identifyUserRequest
                )
            }.body()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            BaseResponse(message = e.message)
        }
    }

    override suspend fun markFormAsShown(
        formActionRequest: FormActionRequest,
        projectId: String
    ): BaseResponse {
        return try {
            client.post {
                apiRequest(
                    url = "mobile-sdk/v1/${projectId}/mark-form-as-shown",
                    any = formActionRequest
                )
            }.body()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            BaseResponse(message = e.message)
        }
    }

    override suspend fun partialSubmitForm(
        submitFormRequest: SubmitFormRequest,
        projectId: String
    ): BaseResponse {
        return try {
            client.post {
                apiRequest(
                    url = "mobile-sdk/v1/${projectId}/submit-form",
                    any = submitFormRequest
                )
            }.body()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            BaseResponse(message = e.message)
        }
    }

    /**
     * Follows the same pattern as the other endpoints, with the ping path under the project's
     * mobile-sdk route.
     */
    override suspend fun ping(pingRequest: PingRequest, projectId: String): BaseResponse {
        return try {
            client.post {
                apiRequest(
                    url = "mobile-sdk/v1/${projectId}/ping",
                    any = pingRequest
                )
            }.body()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            BaseResponse(message = e.message)
        }
    }

    override suspend fun showForm(
        showFormRequest: ShowFormRequest,
        projectId: String
    ): BaseResponse {
        return try {
            client.post {
                apiRequest(
                    url = "mobile-sdk/v1/${projectId}/show-form",
                    any = showFormRequest
                )
            }.body()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            BaseResponse(message = e.message)
        }
    }

    override suspend fun startSession(
        startSessionRequest: StartSessionRequest,
        projectId: String
    ): BaseResponse {
        return try {
            client.post {
                apiRequest(
                    url = "mobile-sdk/v1/${projectId}/start-session",
                    any = startSessionRequest
                )
            }.body()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            BaseResponse(message = e.message)
        }
    }

    override suspend fun submitForm(
        submitFormRequest: SubmitFormRequest,
        projectId: String
    ): BaseResponse {
        return try {
            client.post {
                apiRequest(
                    url = "mobile-sdk/v1/${projectId}/submit-form",
                    any = submitFormRequest
                )
            }.body()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            BaseResponse(message = e.message)
        }
    }

    override suspend fun trackEvent(
        trackEventRequest: TrackEventRequest,
        projectId: String
    ): BaseResponse {
        return try {
            client.post {
                apiRequest(
                    url = "mobile-sdk/v1/${projectId}/track-event",
                    any = trackEventRequest
                )
            }.body()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            BaseResponse(message = e.message)
        }
    }

    /**
     * Like trackEvent, this returns a BaseResponse even on failure, so callers must inspect its
     * fields to tell success from error.
     */
    override suspend fun trackScreen(
        trackScreenRequest: TrackScreenRequest,
        projectId: String
    ): BaseResponse {
        return try {
            client.post {
                apiRequest(
                    url = "mobile-sdk/v1/${projectId}/track-screen",
                    any = trackScreenRequest
                )
            }.body()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            BaseResponse(message = e.message)
        }
    }

    /**
     * This runs after the client property is set up; under Kotlin/Native's older memory model,
     * Stately makes any later attempt to freeze this instance throw.
     */
    init {
        ensureNeverFrozen()
    }
}
