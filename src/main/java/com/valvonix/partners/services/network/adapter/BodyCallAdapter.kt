/*
 * Turns a Retrofit Call into a Flow that emits the decoded body once, or fails with a Throwable
 * built from the error body. adapt enqueues the call inside suspendCancellableCoroutine, so
 * collection suspends until a callback resumes it, and cancelling the collector cancels the call.
 * When a response has no body, parseMessage tries several JSON shapes in a fixed order, and a
 * direct ErrorList parse is the fallback. getAdditionalDataFromError attaches an MfaDataResponse
 * parsed from the same error body, but only for service methods whose return type's first type
 * argument is MfaDataResponse.
 */
package com.valvonix.partners.services.network.adapter

import com.valvonix.partners.common.util.toUppercaseFirstChat
import com.valvonix.partners.domain.model.Error
import com.valvonix.partners.domain.model.ErrorList
import com.valvonix.partners.services.network.response.MfaDataResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Invocation
import retrofit2.Response
import timber.log.Timber
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class BodyCallAdapter<T : Any>(
    private val responseType: Type
) : CallAdapter<T, Flow<T>> {

    /**
     * Retrofit uses this type to pick the converter that produces the body passed to onResponse.
     */
    override fun responseType() = responseType

    override fun adapt(call: Call<T>): Flow<T> = flow {
        val result = suspendCancellableCoroutine<T> { continuation ->
            call.enqueue(
                object : Callback<T> {
                    override fun onFailure(call: Call<T>, t: Throwable) {
                        // SocketTimeoutException is a subclass of IOException, so every
                        // IOException takes this branch. It is rethrown as a
                        // CancellationException, which coroutines treat as cancellation rather
                        // than as a failure.
                        if (t is SocketTimeoutException || t is IOException) {
                            Timber.d("Ignore SocketTimeoutException or IOException: ${t.stackTraceToString()}")
                            continuation.resumeWithException(CancellationException(t.message))
                            return
                        }
                        continuation.resumeWithException(t)
                    }

                    override fun onResponse(call: Call<T>, response: Response<T>) {
                        try {
                            val body = response.body()
                            if (body != null) {
                                continuation.resume(body)
                            } else {
                                // Retrofit gives an error body only for unsuccessful responses, so
                                // a successful response with a null body reaches the "undefine
                                // error" branch. string() consumes the stream, so the text is read
                                // once and reused for every parse.
                                val errorBodyString = response.errorBody()?.string()
                                if (errorBodyString != null) {
                                    val additionalData = getAdditionalDataFromError(call, errorBodyString)
                                    // The message formats come first; only when none fits is the error list read.
                                    val message = runCatching { parseMessage(call, errorBodyString, response.code()) }.getOrNull()
                                    if (message != null) {
                                        continuation.resumeWithException(message)
                                    } else try {
                                        // This parse runs only when parseMessage returned null or
                                        // threw. Its own result, or the "Unknown error format"
                                        // exception if it is null, is what the collector receives.
                                        val apiError = parseError<ErrorList>(errorBodyString) {
                                            it.registerTypeAdapter(
                                                Error::class.java,
                                                ErrorDeserializer()
                                            )
                                        }?.copy(
                                            httpCode = response.code(),
                                            data = additionalData
                                        ) ?: throw IllegalArgumentException("Unknown error format")
                                        continuation.resumeWithException(apiError)
                                    } catch (e: Exception) {
                                        continuation.resumeWithException(e)
                                    }
                                } else {
                                    continuation.resumeWithException(Exception("undefine error"))
                                }
                            }
                        } catch (e: Exception) {
                            continuation.resumeWithException(e)
                        }
                    }
                }
            )
            // Cancelling the collecting coroutine cancels the in-flight HTTP call.
            continuation.invokeOnCancellation {
                call.cancel()
            }
        }

        // Runs only after a successful resume, so the flow emits exactly one value or throws.
        emit(result)
    }

    /**
     * Reads the Invocation tag that Retrofit puts on the request to get the service method's
     * generic return type. For example, Flow<MfaDataResponse> passes the check, while Flow<Unit>
     * returns null before any parsing.
     */
    private fun getAdditionalDataFromError(call: Call<T>, json: String): Any? {
        return runCatching {
            val invocation = call.request().tag(Invocation::class.java)
            val returnType = invocation?.method()?.genericReturnType
            if ((returnType as? ParameterizedType)?.actualTypeArguments?.getOrNull(0) != MfaDataResponse::class.java) {
                // Because runCatching is inline, this returns null from getAdditionalDataFromError
                // itself.
                return null
            }

            parseError<MfaDataResponse>(json)
        }.getOrNull()
    }


    /**
     * Formats are tried in order, and the first match wins. For example, with
     * {"errors":[{"detail":"bad token"}]}, step 1 finds no errors_tree, step 2's asString throws
     * on an array holding an object and yields null, and if the ErrorList parse is also null,
     * getMessageDetail returns "bad token".
     */
    fun parseMessage(call: Call<T>, errorBodyJson: String?, responseCode: Int): Throwable? {
        if (errorBodyJson.isNullOrBlank()) return null

        val root = runCatching { JsonParser.parseString(errorBodyJson).asJsonObject }.getOrNull()
            ?: return null

        // 1. email/email — точный путь, безопасно через runCatching
        runCatching {
            root
                .getAsJsonObject("errors_tree")
                ?.getAsJsonObject("data")
                ?.getAsJsonObject("attributes")
                ?.getAsJsonObject("user")
                ?.getAsJsonArray("email")
                ?.get(0)
                ?.asString
        }.getOrNull()
            ?.takeIf { it.isNotBlank() }
            ?.let { return ErrorList(it.toUppercaseFirstChat()) }

        // 2. errors_tree (нижний регистр, строка) или errors (строка)
        val errorMessage = runCatching { root.get("errors_tree")?.asString }.getOrNull()
            ?: runCatching { root.get("errors")?.asString }.getOrNull()

        // This path parses without ErrorDeserializer and without the MFA data. If that parse gives
        // null, the message string is used.
        if (errorMessage != null) {
            val data = parseError<ErrorList>(errorBodyJson)
            return data?.copy(httpCode = responseCode)
                ?: ErrorList(errorMessage.toUppercaseFirstChat())
        }

        val additionalData = getAdditionalDataFromError(call, errorBodyJson)
        
        // Try to parse as ErrorList first
        val apiError = parseError<ErrorList>(errorBodyJson) {
            it.registerTypeAdapter(Error::class.java, ErrorDeserializer())
        }?.copy(
            httpCode = responseCode,
            data = additionalData
        )
        
        // If the ErrorList parse returns null, the first entry's detail under the errors array is
        // tried.
        return apiError ?: getMessageDetail(root)
    }

    /**
     * Returns null when errors is missing, is not an array, or its first detail is blank.
     */
    private fun getMessageDetail(root: JsonObject): Throwable? {
        return runCatching {
            root
                .getAsJsonArray("errors")
                ?.get(0)
                ?.asJsonObject
                ?.get("detail")
                ?.asString
        }.getOrNull()
            ?.takeIf { it.isNotBlank() }
            ?.let { ErrorList(it.toUppercaseFirstChat()) }
    }

    /**
     * reified T lets the anonymous TypeToken capture the real type, such as ErrorList, at each
     * call site. Any parse exception yields null.
     */
    inline fun <reified T> parseError(
        json: String,
        configure: (GsonBuilder) -> Unit = {}
    ): T? {
        return try {
            // A fresh builder on every call keeps one caller's type adapters from affecting
            // another parse.
            val builder = GsonBuilder()
            configure(builder)
            val gson = builder.create()
            gson.fromJson<T>(json, object : TypeToken<T>() {}.type)
        } catch (e: Exception) {
            null
        }
    }
}
