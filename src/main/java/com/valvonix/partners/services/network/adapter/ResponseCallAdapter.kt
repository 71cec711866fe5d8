/*
 * Adapts a Retrofit Call into a Flow that, when collected, enqueues the call, suspends until its
 * callback fires and emits the one Response received. HTTP error statuses still arrive as a
 * Response, while transport failures come through onFailure. Cancelling the collector cancels the
 * request. A Retrofit Call can run only once, so each returned Flow is meant to be collected once.
 */
package com.valvonix.partners.services.network.adapter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import java.io.IOException
import java.lang.reflect.Type
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ResponseCallAdapter<T : Any>(
    private val responseType: Type
) : CallAdapter<T, Flow<Response<T>>> {

    override fun responseType(): Type = responseType
    override fun adapt(call: Call<T>): Flow<Response<T>> = flow {
        val result = suspendCancellableCoroutine<Response<T>> { continuation ->
            call.enqueue(object : Callback<T> {

                override fun onResponse(call: Call<T>, response: Response<T>) {
                    continuation.resume(response)
                }

                // Network errors are turned into a cancellation instead of a failure
                override fun onFailure(call: Call<T>, t: Throwable) {
                    // SocketTimeoutException is itself an IOException, so this branch takes every
                    // I/O failure. Resuming with CancellationException makes the collector end as
                    // cancelled rather than fail with an error.
                    if (t is SocketTimeoutException || t is IOException) {
                        Timber.d("Ignore SocketTimeoutException or IOException: ${t.stackTraceToString()}")
                        continuation.resumeWithException(CancellationException(t.message))
                    } else {
                        continuation.resumeWithException(t)
                    }
                }
            })

            // If the collecting coroutine is cancelled while waiting, the in-flight HTTP request
            // is cancelled too.
            continuation.invokeOnCancellation {
                call.cancel()
            }
        }
        emit(result)
    }
}
