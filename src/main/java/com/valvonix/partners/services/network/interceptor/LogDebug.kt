/*
 * Holds a Chucker HTTP inspection interceptor for debug logging, built once per process by init
 * and kept in the companion object, so every LogDebug instance sees the same one.
 */
package com.valvonix.partners.services.network.interceptor

import android.app.Application
import android.util.Log
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import okhttp3.OkHttpClient

@Suppress("unused", "MemberVisibilityCanBePrivate")
class LogDebug(private val okHttpClientBuilder: OkHttpClient.Builder) {
    private fun logMessage(message: String) {
        Log.d(LOG_NAME, message)
    }

    fun addInterceptors() {
    }

    companion object {
        private const val LOG_NAME = "PARTNERAPP_OkHttpClientLog"

        private var chuckerInterceptor: ChuckerInterceptor? = null

        fun init(application: Application) {
            // Captures up to 250000 bytes of each body and masks no header names.
            chuckerInterceptor = ChuckerInterceptor.Builder(application)
                .collector(ChuckerCollector(application))
                .maxContentLength(250000L)
                .redactHeaders(emptySet())
                .alwaysReadResponseBody(false)
                .build()
        }
    }
}
