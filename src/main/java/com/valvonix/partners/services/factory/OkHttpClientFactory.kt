/*
 * Builds OkHttp clients that share one setup: connect, read and write timeouts, interceptors for
 * base URL, auth and headers, a token authenticator, debug logging, retry on connection failure
 * and no redirect following. Both properties have custom getters, so each read builds a new
 * client. The WebSocket client differs only in its read timeout.
 */
package com.valvonix.partners.services.factory

import com.valvonix.partners.services.network.interceptor.AuthInterceptor
import com.valvonix.partners.services.network.interceptor.ChangeBaseUrlInterceptor
import com.valvonix.partners.services.network.interceptor.HttpHeaderInteractor
import com.valvonix.partners.services.network.interceptor.LogDebug
import com.valvonix.partners.services.network.interceptor.TokenAuthenticator
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

class OkHttpClientFactory {
    companion object {

        /**
         * Returns the builder unbuilt so a caller can change settings before build(), which the
         * WebSocket property uses to override the read timeout.
         */
        private fun getOkHttpClientBuilder(): OkHttpClient.Builder {

            return OkHttpClient.Builder().apply {
                // Configure timeouts
                connectTimeout(60, TimeUnit.SECONDS)
                readTimeout(60, TimeUnit.SECONDS)
                writeTimeout(15, TimeUnit.SECONDS)

                // Add interceptors
                addInterceptor(ChangeBaseUrlInterceptor())
                addInterceptor(AuthInterceptor())
                // OkHttp calls the authenticator after a 401 response to get a retried request,
                // unlike the interceptors, which run on every call.
                authenticator(TokenAuthenticator())
                // Application interceptors run in the order they are added, so the base URL change
                // runs before the auth and header interceptors.
                addInterceptor(HttpHeaderInteractor().getHttpHeaderInterceptor())

                // Add debug logging
                LogDebug(this).addInterceptors()

                // Additional configurations
                retryOnConnectionFailure(true)
                // With redirects off, 3xx responses are returned to the caller instead of being
                // followed.
                followRedirects(false)
            }

        }

        // OkHttpClient with common configurations
        val okHttpClient: OkHttpClient
            get() = getOkHttpClientBuilder().build()

        // WebSocket-specific OkHttpClient without read timeout
        val okHttpClientWebSocket: OkHttpClient
            get() = getOkHttpClientBuilder().apply {
                // In OkHttp a zero timeout means no limit, so a socket that is idle between frames
                // is not closed.
                readTimeout(0, TimeUnit.SECONDS)
            }.build()
    }

}
