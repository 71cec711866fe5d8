/*
 * Watches responses for HTTP error codes and reports each failing exchange to Sentry as
 * breadcrumbs: one naming an exception class chosen from the error body's type field, and one
 * carrying request metadata and a log text with sensitive headers masked and the request body
 * reduced to its length. Because reading the error body consumes it, the response is returned with
 * a rebuilt body; successful responses pass through unchanged.
 */
package com.valvonix.partners.services.network.interceptor

import android.os.Process
import com.valvonix.partners.common.exception.BadRefreshTokenException
import com.valvonix.partners.common.exception.RefreshTokenExpireException
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel
import java.io.IOException
import kotlin.text.Charsets.UTF_8
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import timber.log.Timber

class LogHttpIntoSentryInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val statusCode = response.code
        // Covers client and server errors, e.g. 401 or 503; 3xx and below are not logged.
        if (statusCode in 400..599) {
            try {
                val requestBody = Buffer().apply { request.body?.writeTo(this) }.readString(UTF_8)
                // Reads the whole error body into memory as UTF-8 text; a missing body becomes an
                // empty string.
                val responseBody = response.body?.byteStream()?.readBytes()
                    ?.let { String(it, UTF_8) } ?: ""
                Timber.e("responseBody $responseBody")
                val httpLog = "httpLog: $statusCode ${response.request.method} ${response.request.url}" +
                    "\nrequest:headers: ${redactHeaders(request.headers)}" +
                    "\nrequest:body: <${requestBody.length} chars redacted>" +
                    "\n\nresponse:headers: ${redactHeaders(response.headers)}" +
                    "\nresponse:body: $responseBody"

                // Captures the first "type" string value, e.g. {"type": "session_expired"} yields
                // session_expired and so a RefreshTokenExpireException.
                val regex = "\"type\"\\s*:\\s*\"([^\"]*)\"".toRegex()
                val match = regex.find(responseBody)
                // The exception is not thrown; only its simple class name is used, as the first
                // breadcrumb's message.
                val exception =
                    when (match?.groups?.get(1)?.value) {
                        ("BadRefreshToken") -> BadRefreshTokenException(httpLog)
                        ("session_expired") -> RefreshTokenExpireException(httpLog)
                        else -> Exception(httpLog)
                    }
                Sentry.addBreadcrumb(Breadcrumb().apply {
                    type = "error"
                    category = "error"
                    level = SentryLevel.ERROR
                    message = exception.javaClass.simpleName
                })
                Sentry.addBreadcrumb(Breadcrumb().apply {
                    type = "debug"
                    category = "error"
                    level = SentryLevel.ERROR
                    // A missing cf-ray header is recorded as the text null, while a missing
                    // X-Request-ID becomes empty.
                    setData("cf-ray", response.headers["cf-ray"].toString())
                    setData("parent-request-id", request.headers["X-Request-ID"].orEmpty())
                    setData("parent-request-url", request.url.toString())
                    setData("proccess-id", Process.myPid().toString())
                    setData("message", httpLog)
                })

                // The original body stream was consumed above, so it is rebuilt from the read text
                return response.newBuilder()
                    .body(responseBody.toResponseBody(null))
                    .build()

            } catch (e: IOException) {
                e.printStackTrace()
                Timber.e(e, "Error log sentry")
            }
        }
        return response
    }

    /**
     * set() replaces every value of a present header with the mask; headers that are absent are
     * not added.
     */
    private fun redactHeaders(headers: Headers): Headers {
        val builder = headers.newBuilder()
        for (name in listOf("Authorization", "Cookie", "Set-Cookie")) {
            if (headers[name] != null) builder.set(name, "██")
        }
        return builder.build()
    }
}
